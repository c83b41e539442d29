/*
 * DAO for MealEntity rows, adding searchRecipes, which yields at most one MealWithFoodList.
 */
package app.meal.db

import io.reactivex.Maybe
import app.db.dao.BaseDao
import app.model.diet.MealEntity
import app.model.diet.MealWithFoodList

interface RecipeSearchApi : BaseDao<MealEntity> {
    fun searchRecipes(
        text: String,
        lang: String
    ): Maybe<MealWithFoodList>

}
