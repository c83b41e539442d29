/*
 * Converts a stored FoodMealEntity into the MealFood2 model; map always throws.
 */
package food.mapper

import app.model.diet.FoodMealEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood2
import mapper.BaseMapper

class MealFoodMapper : BaseMapper<MealFood2, FoodMealEntity>() {
        override fun map(t: MealFood2): FoodMealEntity {
                throw UnsupportedOperationException()
        }

        override fun reverseMap(entity: FoodMealEntity): MealFood2 {
                // Fields are copied positionally, and false is always passed as the last argument.
                return MealFood2(entity.id, entity.amount, entity.foodId, entity.mealId, entity.unit, false)
        }
}
