/*
 * Converts a local IxlaLorInfo back into a remote WaterLog through reverseMap, passing fields
 * positionally, so argument order must match WaterLog's constructor; map throws instead.
 */
package waterlog.mapper

import app.water.dao.IxlaLorInfo
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import mapper.BaseMapper

class WaterLogMapper : BaseMapper<WaterLog, IxlaLorInfo>() {

    override fun reverseMap(data: IxlaLorInfo): WaterLog {
        // WaterLog takes isSend before date, unlike IxlaLorInfo.
        return WaterLog(data.id, data.amount, data.createdAt, data.updatedAt, data.isSend, data.date)
    }

    override fun map(data: WaterLog): IxlaLorInfo {
        throw UnsupportedOperationException()
    }
}
