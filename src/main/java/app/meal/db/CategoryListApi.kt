package app.meal.db

import ae.f_2
import app.db.dao.BaseDao
import app.model.diet.DietDayLogEntity

/**
 * Reads DietDayLogEntity rows as a list; writes come from BaseDao.
 */
interface CategoryListApi : BaseDao<DietDayLogEntity> {
    fun getCategories(): f_2<List<DietDayLogEntity>>

}
