/*
 * Declares weight log reads on top of BaseDao, each returning an RxJava Maybe that either emits a
 * value or completes empty.
 */
package app.weight3

import io.reactivex.Maybe
import app.db.dao.BaseDao

interface WeightLogDao : BaseDao<WeightLogEntity> {

    fun getAll(): Maybe<List<WeightLogEntity>>

    fun getById(id: Long): Maybe<WeightLogEntity>

    fun getLatestDate(): Maybe<Long>

    fun getBetween(startDate: Long, endDate: Long): Maybe<List<WeightLogEntity>>
}
