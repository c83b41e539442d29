package app.meal.db

import ae.f_2
import app.db.dao.BaseDao
import app.model.diet.DietListEntity
import app.model.diet.DietWithMealRatioList

/**
 * Data access for DietListEntity rows, adding read queries beyond BaseDao.
 */
interface RecipeCategoryApi: BaseDao<DietListEntity> {
    fun getCategoryNames(): f_2<String>

    fun getRecipes(): f_2<DietWithMealRatioList>

    fun getRecipeById(id:Long): f_2<DietWithMealRatioList>

}
