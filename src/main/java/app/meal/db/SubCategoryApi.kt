/*
 * DAO for MealLogEntity rows, adding getAllLogs, which returns a Maybe list.
 */
package app.meal.db

import io.reactivex.Maybe
import app.db.dao.BaseDao
import app.model.diet.MealLogEntity

interface SubCategoryApi : BaseDao<MealLogEntity> {
    fun getAllLogs(): Maybe<List<MealLogEntity>>

}
