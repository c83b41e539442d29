package app.meal.db

import io.reactivex.Maybe
import app.db.dao.BaseDao
import app.model.diet.DietEntity
import app.model.diet.DietWithMealRatioList

/**
 * Data access for DietEntity rows, adding read queries beyond BaseDao.
 */
interface RecipeCategoryApi: BaseDao<DietEntity> {
    fun getLastUpdatedAt(): Maybe<String>

    fun getRecipes(): Maybe<DietWithMealRatioList>

    fun getRecipeById(endDate: Long): Maybe<DietWithMealRatioList>

}
