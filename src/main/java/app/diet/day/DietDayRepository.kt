/*
 * Declares the diet-day operations as RxJava streams: read and update a Day, insert and delete its
 * log entries, and submit a day's cheat flag, which yields a BaseResponse.
 */
package app.diet.day

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.model.diet.DietDayLogEntity
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

interface DietDayRepository {

    fun getDietDayById(dayId: String): Maybe<Day>

    fun insertDietDayLog(dietDaLog: DietDayLogEntity): Maybe<Long>

    fun updateDietDay(day: Day): Completable

    fun deleteDietDayLog(dietDaLog: DietDayLogEntity): Completable

    fun submitDietDayCheat(dietId: String, day: String, isCheat: Boolean): Single<BaseResponse>

}
