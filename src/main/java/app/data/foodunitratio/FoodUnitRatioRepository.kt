/*
 * Adds to BaseDao a Completable deletion of FoodUnitRatioEntity rows by ids.
 */
package app.data.foodunitratio

import io.reactivex.Completable
import app.db.dao.BaseDao

interface FoodUnitRatioRepository : BaseDao<FoodUnitRatioEntity> {
    fun deleteByIds(ids: List<String>): Completable
}
