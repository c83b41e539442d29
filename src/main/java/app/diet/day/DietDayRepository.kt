package app.diet.day

import ae.a_2
import ae.f_2
import ae.m_2
import app.model.diet.DietDayLogEntity
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

/**
 * Covers reads and writes of diet days and their logs, plus the cheat flag submission.
 */
interface DietDayRepository {

    fun getDietDayById(dayId: String): f_2<Day>

    fun insertDietDayLog(dietDaLog: DietDayLogEntity): f_2<Long>

    fun updateDietDay(day: Day): a_2

    fun deleteDietDayLog(dietDaLog: DietDayLogEntity): a_2

    fun submitDietDayCheat(dietId: String, day: String, isCheat: Boolean): m_2<BaseResponse>

}
