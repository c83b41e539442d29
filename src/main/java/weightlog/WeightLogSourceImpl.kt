/*
 * Loads stored weight logs for a window of range days and runs them through WeightLogMapper's
 * stages.
 */
package weightlog

import io.reactivex.Maybe
import app.diet.util.DateUtils
import io.reactivex.internal.operators.maybe.MaybeFlatten
import weight.model.WeightAndWeekModel
import weightlog.usecase.GetWeightLogLocal

class WeightLogSourceImpl(private val getWeightLogLocal: GetWeightLogLocal) : WeightLogSource {
    override fun getWeightLogs(date: Long, range: Int): Maybe<List<WeightAndWeekModel>> {
    // Sorting makes the window work either way: range 7 starts six days before date, while a
    // negative range extends after it.
    val dates = listOf(date, DateUtils.addDays(date, -(range - 1))).sorted()
    // end bound is the last millisecond of the later day
    return getWeightLogLocal.getWeightLogs(dates[0], dates[1] + (24 * 60 * 60 * 1000L) - 1).flatMap(
        WeightLogMapper(this, 0)) as Maybe<List<WeightAndWeekModel>>
    }
}
