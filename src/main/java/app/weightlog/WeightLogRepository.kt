package app.weightlog

import ae.f_2
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

interface WeightLogRepository {

    /**
     * In the shown implementation, plus true reads the days after date and false the days ending
     * on date.
     */
    fun getWeightLogs(weight: Float, date: Long, days: Int, plus: Boolean): f_2<List<WeightLog>>

    fun getWeightLog(id: Long): f_2<WeightLog>

}
