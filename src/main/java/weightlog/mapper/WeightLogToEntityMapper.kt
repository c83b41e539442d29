/*
 * Builds a WeightLogEntity from a remote WeightLog by copying its fields. map throws
 * UnsupportedOperationException, so only reverseMap works.
 */
package weightlog.mapper

import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import mapper.BaseMapper
import app.weight3.WeightLogEntity

class WeightLogToEntityMapper : BaseMapper<WeightLogEntity, WeightLog>() {
    override fun map(data: WeightLogEntity): WeightLog {
        throw UnsupportedOperationException()
    }

    override fun reverseMap(data: WeightLog): WeightLogEntity {
        return WeightLogEntity(
            id = data.id,
            weight = data.weight,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            date = data.date,
            isSend = data.isSend ?: true

        )
    }

}
