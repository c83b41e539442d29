/*
 * Room row in table foodUnitRatio, keyed by id, linking a foodId and unitId with a ratio.
 */
package app.data.foodunitratio

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "foodUnitRatio")
data class FoodUnitRatioEntity(
    @PrimaryKey var id: String,
    var foodId: String,
    var unitId: String,
    var ratio: Float
)
