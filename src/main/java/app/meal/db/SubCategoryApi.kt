package app.meal.db

import ae.f_2
import app.db.dao.BaseDao
import app.model.diet.MealLogEntity

/**
 * Reads MealLogEntity rows as one list; writes come from BaseDao.
 */
interface SubCategoryApi : BaseDao<MealLogEntity> {
    fun getSubCategories(): f_2<List<MealLogEntity>>

}
