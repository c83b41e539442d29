package diet.mapper2

import app.model.diet.FoodMealEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood

/**
 * List form of MealFoodToModelMapper: each food of a meal becomes its food_meal row.
 */
class DietFoodMealToDbMapper {
    fun reverseMap(mealFoods: List<MealFood>): List<FoodMealEntity> = mealFoods.map { MealFoodToModelMapper().reverseMap(it) }
}
