/*
 * Converts a stored WeightLogEntity back to the remote WeightLog model by copying its six fields
 * one to one. map throws UnsupportedOperationException, so only reverseMap can be used.
 */
package weightlog.mapper

import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import mapper.BaseMapper
import app.weight3.WeightLogEntity

class WeightLogFromEntityMapper : BaseMapper<WeightLog, WeightLogEntity>() {
    override fun map(data: WeightLog): WeightLogEntity {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: WeightLogEntity): WeightLog {
        return WeightLog(
            id = data.id,
            weight = data.weight,
            date = data.date,
            isSend = data.isSend,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
        )
    }

}
