package app.weight3

import ae.f_2
import app.db.dao.BaseDao

/**
 * Read queries over WeightLogEntity, on top of the BaseDao members.
 */
interface WeightLogDao : BaseDao<WeightLogEntity> {

    fun getAll(): f_2<List<WeightLogEntity>>

    fun getById(id: Long): f_2<WeightLogEntity>

    fun getLatestDate(): f_2<Long>

    fun getBetween(startDate: Long, endDate: Long): f_2<List<WeightLogEntity>>
}
