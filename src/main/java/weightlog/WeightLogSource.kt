/*
 * Declares one query yielding weight logs as week-grouped list items.
 */
package weightlog

import io.reactivex.Maybe
import weight.model.WeightAndWeekModel

interface WeightLogSource {
    fun getWeightLogs(date: Long, range: Int): Maybe<List<WeightAndWeekModel>>
}
