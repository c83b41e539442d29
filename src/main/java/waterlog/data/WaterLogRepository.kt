/*
 * Contract for loading a day-by-day window of water logs as one RxJava result.
 */
package waterlog.data

import io.reactivex.Single
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

/**
 * this function returns [count] logs
 */
interface WaterLogRepository {
    fun getWaterLogs(startTime: Long, count: Int, isFuture: Boolean): Single<List<WaterLog>>
}
