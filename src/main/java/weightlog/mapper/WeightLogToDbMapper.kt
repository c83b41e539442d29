package weightlog.mapper

import app.weight3.WeightLogEntity
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import mapper.BaseMapper

/**
 * Both ways between the server's WeightLog and the stored WeightLogEntity (a missing isSend is
 * stored as true).
 */
class WeightLogToDbMapper : BaseMapper<WeightLogEntity, WeightLog>() {

    override fun map(value: WeightLogEntity): WeightLog = WeightLogFromEntityMapper().reverseMap(value)

    override fun reverseMap(data: WeightLog): WeightLogEntity = WeightLogToEntityMapper().reverseMap(data)

    fun reverseMap(data: List<WeightLog>): List<WeightLogEntity> = data.map { reverseMap(it) }
}
