package water.log

import ae.f_2
import diet.water.WaterAndWeekModel

interface WaterLogRepository {
    /**
     * days counts the end day itself, so 7 covers that day and the six before it.
     */
    fun getWaterLogsForDays(timeInMillis: Long, days: Int): f_2<List<WaterAndWeekModel>>
}
