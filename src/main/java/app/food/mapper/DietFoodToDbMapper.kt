package app.food.mapper

import app.database.dao.FoodEntity
import food.mapper.FoodEntityMapper
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import mapper.BaseMapper

/**
 * A food from the server to its row in the food table, one at a time or as a list.
 */
class DietFoodToDbMapper : BaseMapper<FoodEntity, Food>() {

    override fun map(value: FoodEntity): Food = throw UnsupportedOperationException()

    override fun reverseMap(data: Food): FoodEntity = FoodEntityMapper().reverseMap(data)

    fun reverseMap(data: List<Food>): List<FoodEntity> = data.map { reverseMap(it) }
}
