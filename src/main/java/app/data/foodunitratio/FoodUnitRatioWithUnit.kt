/*
 * Room relation result pairing a unit ratio row with the UnitEntity whose id matches its unitId
 * column.
 */
package app.data.foodunitratio

import androidx.room.Embedded
import androidx.room.Relation
import app.data.unit.UnitEntity

data class FoodUnitRatioWithUnit(
    @Embedded var foodUnitRatioEntity: FoodUnitRatioEntity,
    @Relation(
        parentColumn = "unitId",
        entityColumn = "id"
    )
    var unitEntity: UnitEntity,
)
