package weightlog

import ae.f_2
import app.diet.util.DateUtils
import le.g_2
import weight.model.WeightAndWeekModel
import weightlog.usecase.GetWeightLogLocal

class WeightLogSourceImpl(private val getWeightLogLocal: GetWeightLogLocal) : WeightLogSource {
    override fun getWeightLogs(date: Long, range: Int): f_2<List<WeightAndWeekModel>> {
    // Sorting keeps the bounds ordered when range is below 1; range 7 spans date and the six days
    // before.
    val dates = listOf(date, DateUtils.addDays(date, -(range - 1))).sorted()
    // end bound is the last millisecond of the later day
    return g_2(getWeightLogLocal.getWeightLogs(dates[0], dates[1] + (24 * 60 * 60 * 1000L) - 1),
        WeightLogMapper(this, 0))
    }
}
