/*
 * Converts a remote WaterLog into the local IxlaLorInfo record through reverseMap, copying fields
 * in order and storing a missing isSend as true.
 */
package waterlog.mapper

import app.water.dao.IxlaLorInfo
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import mapper.BaseMapper

class WaterLogDataMapper : BaseMapper<IxlaLorInfo, WaterLog>() {
    override fun reverseMap(data: WaterLog) = IxlaLorInfo(
        data.id,
        data.amount,
        data.createdAt,
        data.updatedAt,
        data.date,
        data.isSend ?: true
    )

    /**
     * Only the WaterLog-to-IxlaLorInfo direction is available in this mapper.
     */
    override fun map(data: IxlaLorInfo): WaterLog {
        throw UnsupportedOperationException()
    }
}
