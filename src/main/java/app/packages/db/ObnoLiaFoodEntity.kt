package app.packages.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign one on insert. obnoLiaId holds the parent package's string
 * id.
 */
@Entity(tableName = "personal_package_foods")
data class ObnoLiaFoodEntity(
        @PrimaryKey(autoGenerate = true)
		@ColumnInfo(name = "id") var id: Long = 0,
        @ColumnInfo(name = "obnoLiaId") var obnoLiaId: String,
        @ColumnInfo(name = "foodId") var foodId: String,
        @ColumnInfo(name = "unit") var unit: String,
        @ColumnInfo(name = "amount") var amount: Float
)
