package app.database.foodfact

import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import mapper.BaseMapper

/**
 * A food's nutrient facts from the server to its row in the foodFact table, one at a time or as a
 * list (the facts must carry their foodId).
 */
class DietFoodFactToDbMapper : BaseMapper<FoodFactEntity, FoodFact>() {

    override fun map(value: FoodFactEntity): FoodFact = FoodFactEntityMapper().reverseMap(value)

    override fun reverseMap(data: FoodFact): FoodFactEntity = FoodFactModelMapper().reverseMap(data)

    fun reverseMap(data: List<FoodFact>): List<FoodFactEntity> = data.map { reverseMap(it) }
}
