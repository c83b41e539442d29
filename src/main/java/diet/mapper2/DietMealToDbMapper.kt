package diet.mapper2

import app.model.diet.MealEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.Meal

/**
 * MealMapper for one meal or a list: each meal of a diet becomes its table row.
 */
class DietMealToDbMapper {
    fun reverseMap(meal: Meal): MealEntity = MealMapper().reverseMap(meal)

    fun reverseMap(meals: List<Meal>): List<MealEntity> = meals.map { reverseMap(it) }
}
