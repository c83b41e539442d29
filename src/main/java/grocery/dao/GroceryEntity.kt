package grocery.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A grocery category kept in the grocery table; GroceryDaoImpl reads and binds the fields
 * directly.
 */
@Entity(tableName = "grocery")
data class GroceryEntity(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    @JvmField var groceryId: String,
    @JvmField var name: String,
    @JvmField var createdAt: String,
    @JvmField var updatedAt: String,
    @JvmField var deleted: Boolean
)
