/*
 * Serves weight logs from the local DAO: it turns a start date and day count into a millisecond
 * interval, queries stored entries in it, and hands them to WeightLogsMapper to fill every day.
 */
package app.weightlog

import weightlog.mapper.WeightLogFromEntityMapper
import app.diet.util.DateUtils
import io.reactivex.Maybe
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import io.reactivex.internal.operators.maybe.MaybeFlatten
import validation.DietDataRepository
import weightlog.usecase.GetWeightLogLocal

class WeightLogRepositoryImpl(
    private val getWeightLogLocal: GetWeightLogLocal) : WeightLogRepository {

    override fun getWeightLogs(
        weight: Float,
        date: Long,
        days: Int,
        backward: Boolean
    ): Maybe<List<WeightLog>> {
        // Backward spans date to date plus days; otherwise date minus days-1 to date, so days 7
        // covers date-6 through date.
        val endDate = if (backward) {
            DateUtils.addDaysToStartOfDay(date, days)
        } else {
            DateUtils.addDaysToStartOfDay(date, -(days - 1))
        }
        // Sorting puts the earlier bound first whichever direction was chosen.
        val timeInterval = listOf(date, endDate).sorted()
        // the upper bound reaches the last millisecond of the later day
        return (getWeightLogLocal as DietDataRepository).weightLogDao.getBetween(timeInterval[0], timeInterval[1] + 86400000 - 1).flatMap(
            WeightLogsMapper(this, days, backward, date, weight)
        )
    }

    override fun getWeightLog(id: Long): Maybe<WeightLog> {
        return (getWeightLogLocal as DietDataRepository).weightLogDao.getById(id)
            .map { WeightLogFromEntityMapper().reverseMap(it) }
    }
}
