package water.log

import io.reactivex.Maybe
import app.diet.util.DateUtils
import app.waterlog.usecase.WaterLogLocalDataSource
import diet.water.WaterAndWeekModel

/**
 * This class is used to get and generate water logs
 */
class WaterLogRepositoryImpl(private val getWaterLogLocal: WaterLogLocalDataSource) : WaterLogRepository {
    override fun getWaterLogsForDays(timeInMillis: Long, days: Int): Maybe<List<WaterAndWeekModel>> {
        //Shifting the date back by (days - 1) days
        val fromDate = DateUtils.addDaysToStartOfDay(timeInMillis, -(days - 1))
        //Ordering the two dates so the earlier one comes first
        val orderedDate = listOf(timeInMillis, fromDate).sorted()
        //Getting the water logs from the earlier date up to the end of the later date's day
        val waterLogs = getWaterLogLocal.getWaterLogsLocal(
                orderedDate[0],
                orderedDate[1] + 24 * 3600 * 1000 - 1)
        // Mode 0 starts the chain that groups the rows by week.
        return waterLogs.flatMap(WaterLogTransformer(this, 0)) as Maybe<List<WaterAndWeekModel>>
    }
}
