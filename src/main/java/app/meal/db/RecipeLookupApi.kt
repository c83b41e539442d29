package app.meal.db

import ae.f_2
import app.db.dao.BaseDao
import app.model.diet.DayWithMealList
import app.model.diet.DietEntity

/**
 * Name-based lookups for DietEntity rows, some narrowed further by a type string.
 */
interface RecipeLookupApi : BaseDao<DietEntity> {
    fun countRecipes(name: String): f_2<Int>

    fun getIngredientSearch(
        name: String,
        type: String
    ): f_2<DayWithMealList>

    fun getRecipeByName(name: String): f_2<DietEntity>


    fun findRecipes(name: String, type: String): f_2<DietEntity>

}
