/*
 * Contract for loading water log rows over a number of days.
 */
package water.log

import io.reactivex.Maybe
import diet.water.WaterAndWeekModel

interface WaterLogRepository {
    fun getWaterLogsForDays(timeInMillis: Long, days: Int): Maybe<List<WaterAndWeekModel>>
}
