/*
 * Loads water logs by working out a date window from startTime, querying the local source over it,
 * and letting WaterLogMapper turn the rows into one entry per day.
 */
package waterlog.data

import io.reactivex.Single
import app.diet.util.DateUtils
import app.waterlog.usecase.WaterLogLocalDataSource
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class WaterLogRepositoryImpl(val getWaterLogLocal: WaterLogLocalDataSource) : WaterLogRepository {
    override fun getWaterLogs(
        startTime: Long,
        count: Int,
        isFuture: Boolean
    ): Single<List<WaterLog>> {
        // A past window of count 7 spans minus 6 to 0 days. A future window reaches count days
        // ahead, so the query still includes startTime's day.
        val endTime = if (isFuture) {
            DateUtils.addDaysToStartOfDay(startTime, +count)
        } else {
            DateUtils.addDaysToStartOfDay(startTime, -(count - 1))
        }

        // Sorting is needed because in the past case endTime is earlier than startTime.
        val startOrderValues = listOf(startTime, endTime).sorted()
        // extend the upper bound to the last millisecond of that day
        return getWaterLogLocal.getWaterLogsLocal(startOrderValues[0], startOrderValues[1] + 86399999)
            .flatMapSingle(WaterLogMapper(count, isFuture, startTime))
    }
}
