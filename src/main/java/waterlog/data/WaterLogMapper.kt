/*
 * Builds a fixed run of count daily entries with amount 0, then fills in the amount of any stored
 * record that falls on one of those days. It is an RxJava function, so it can be passed to
 * flatMapSingle.
 */
package waterlog.data

import app.diet.util.DateUtils
import app.water.dao.IxlaLorInfo
import io.reactivex.functions.Function
import io.reactivex.Single
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class WaterLogMapper(val count: Int, val isFuture: Boolean, val startTime: Long) :
    Function<List<IxlaLorInfo>, Single<List<WaterLog>>> {
    override fun apply(t: List<IxlaLorInfo>): Single<List<WaterLog>> {
        val result = arrayListOf<WaterLog>()
        repeat(count) {
            val day = if (isFuture.not()) {
                // With count 3, past days sit at startTime minus 2, 1 and 0 days, oldest first;
                // the future branch instead gives plus 1 up to plus count, which leaves out
                // startTime's own day.
                DateUtils.addDaysToStartOfDay(startTime, -(count - it - 1))
            } else {
                DateUtils.addDaysToStartOfDay(startTime, it + 1)
            }
            result.add(WaterLog("$day", 0, "", "", true, day))
        }

        for (entity in t) {
            for (item in result) {
                // If several records fall on the same day, the last one in t wins, because each
                // match overwrites amount.
                if (DateUtils.getStartOfDay(entity.date) == item.date) {
                    item.amount = entity.amount
                }
            }
        }
        return Single.just(result)
    }
}
