package app.meal.db

import io.reactivex.Maybe
import app.db.dao.BaseDao
import app.model.diet.DayWithMealList
import app.model.diet.DietEntity

/**
 * Name-based lookups for DietEntity rows, some narrowed further by a type string.
 */
interface RecipeLookupApi : BaseDao<DietEntity> {
    fun countRecipes(name: String): Maybe<Int>

    fun getIngredientSearch(
        name: String,
        type: String
    ): Maybe<DayWithMealList>

    fun getRecipeByName(name: String): Maybe<DietEntity>


    fun findRecipes(name: String, type: String): Maybe<DietEntity>

}
