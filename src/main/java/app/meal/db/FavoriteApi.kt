package app.meal.db

import ae.a_2
import app.db.dao.BaseDao
import app.model.diet.FoodMealEntity

/**
 * Unlike the sibling DAOs here, both queries return a_2 instead of f_2.
 */
interface FavoriteApi : BaseDao<FoodMealEntity> {
    fun getRecipeDetail(id: String): a_2

    fun getFavorites(): a_2

}
