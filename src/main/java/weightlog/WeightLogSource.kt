package weightlog

import ae.f_2
import weight.model.WeightAndWeekModel

interface WeightLogSource {
    /**
     * Covers the day at date and the range - 1 days before it.
     */
    fun getWeightLogs(date: Long, range: Int): f_2<List<WeightAndWeekModel>>
}
