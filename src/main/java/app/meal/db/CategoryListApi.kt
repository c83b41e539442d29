/*
 * DAO for DietDayLogEntity rows, adding the Maybe list query getDietCyvaRix.
 */
package app.meal.db

import io.reactivex.Maybe
import app.db.dao.BaseDao
import app.model.diet.DietDayLogEntity

interface CategoryListApi : BaseDao<DietDayLogEntity> {
    fun getDietCyvaRix(): Maybe<List<DietDayLogEntity>>

}
