/*
 * Converts remote FoodUnitRatioArray records into FoodUnitRatioEntity rows, taking the unit id
 * from the nested unitId object and requiring a non-null foodId; map always throws
 * UnsupportedOperationException.
 */
package app.data.foodunitratio

import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import mapper.BaseMapper

class FoodUnitRatioMapper : BaseMapper<FoodUnitRatioEntity, FoodUnitRatioArray>() {
    override fun map(entity: FoodUnitRatioEntity): FoodUnitRatioArray {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: FoodUnitRatioArray): FoodUnitRatioEntity {
        return FoodUnitRatioEntity(
            id = data.id,
            foodId = data.foodId!!,
            unitId = data.unitId.id,
            ratio = data.ratio
        )
    }
}
