package dietstorage

import app.model.diet.DietDayEntity
import app.model.diet.DietEntity
import app.model.diet.DietMealRatioEntity
import app.model.diet.FoodMealEntity
import app.model.diet.MealEntity
import io.reactivex.Maybe

/**
 * Writes the parts of a generated diet to the local tables; each result carries the row ids.
 */
interface DietSaver {
    fun saveDiet(diets: List<DietEntity>): Maybe<List<Long>>

    fun saveDays(days: List<DietDayEntity>): Maybe<List<Long>>

    fun saveMealRatios(mealRatios: List<DietMealRatioEntity>): Maybe<List<Long>>

    fun saveMeals(meals: List<MealEntity>): Maybe<List<Long>>

    fun saveMealFoods(mealFoods: List<FoodMealEntity>): Maybe<List<Long>>
}
