/*
 * Sorts the DAO's stored entries by date, ascending, then fills the day range with
 * WeightLogFiller. The repository passes its backward flag as forward here, and it reaches
 * WeightLogFiller's backward parameter unchanged.
 */
package app.weightlog

import io.reactivex.Maybe
import app.weight3.WeightLogEntity
import io.reactivex.functions.Function
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightLogsMapper(
    val repository: WeightLogRepositoryImpl,
    private val days: Int,
    private val forward: Boolean,
    val date: Long,
    val weight: Float
) : Function<List<WeightLogEntity>, Maybe<List<WeightLog>>> {
    override fun apply(dbs: List<WeightLogEntity>): Maybe<List<WeightLog>> {
        return Maybe.just(dbs.sortedWith(EntryDateComparator()))
            .flatMap(WeightLogFiller(days, forward, date, weight))
    }

}
