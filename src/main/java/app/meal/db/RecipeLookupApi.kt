package app.meal.db

import io.reactivex.Maybe
import app.db.dao.BaseDao
import app.model.diet.DayWithMealList
import app.model.diet.DietDayEntity

/**
 * Name-based lookups for DietDayEntity rows, some narrowed further by a type string.
 */
interface RecipeLookupApi : BaseDao<DietDayEntity> {
    fun countRecipes(name: String): Maybe<Int>

    fun getIngredientSearch(
        name: String,
        type: String
    ): Maybe<DayWithMealList>

    fun getRecipeByName(name: String): Maybe<DietDayEntity>


    fun findRecipes(name: String, type: String): Maybe<DietDayEntity>

}
