package app.weightlog

import ae.f_2
import app.weight3.WeightLogEntity
import ee.c_2
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightLogsMapper(
    val repository: WeightLogRepositoryImpl,
    private val days: Int,
    private val forward: Boolean,
    val date: Long,
    val weight: Float
) : c_2<List<WeightLogEntity>, f_2<List<WeightLog>>> {
    override fun apply(dbs: List<WeightLogEntity>): f_2<List<WeightLog>> {
        // Stored entries are sorted by date before filling; forward becomes the filler's backward
        // flag.
        return f_2.h(dbs.sortedWith(EntryDateComparator()))
            .e(WeightLogFiller(days, forward, date, weight))
    }

}
