package app.data.foodunitratio

import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import mapper.BaseMapper

/**
 * A food's unit ratio from the server to its row in the foodUnitRatio table, one at a time or as
 * a list (the ratio must carry its foodId).
 */
class DietJalroLorToDbMapper : BaseMapper<FoodUnitRatioEntity, FoodUnitRatioArray>() {

    override fun map(value: FoodUnitRatioEntity): FoodUnitRatioArray = throw UnsupportedOperationException()

    override fun reverseMap(data: FoodUnitRatioArray): FoodUnitRatioEntity = FoodUnitRatioMapper().reverseMap(data)

    fun reverseMap(data: List<FoodUnitRatioArray>): List<FoodUnitRatioEntity> = data.map { reverseMap(it) }
}
