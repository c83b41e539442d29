/*
 * Turns a network MealFood into a FoodMealEntity for storage. map always throws.
 */
package diet.mapper2

import app.model.diet.FoodMealEntity
import mapper.BaseMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood

class MealFoodToModelMapper : BaseMapper<FoodMealEntity, MealFood>() {
    override fun map(value: FoodMealEntity): MealFood {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: MealFood): FoodMealEntity {
        // _id and mealId are forced non-null, so either one missing throws. The network field food
        // is stored as foodId.
        return FoodMealEntity(
            id = data._id!!,
            mealId = data.mealId!!,
            amount = data.amount,
            foodId = data.food,
            unit = data.unit
        )
    }
}
