/*
 * Reads weight logs: a filled daily range from a start weight, or one log by id.
 */
package app.weightlog

import io.reactivex.Maybe
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

interface WeightLogRepository {

    fun getWeightLogs(weight: Float, date: Long, days: Int, plus: Boolean): Maybe<List<WeightLog>>

    fun getWeightLog(id: Long): Maybe<WeightLog>

}
