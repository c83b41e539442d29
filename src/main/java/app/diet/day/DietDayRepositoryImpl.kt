/*
 * Implements DietDayRepository by casting the injected use cases to DietDataRepository and using
 * its dietDayDao and dietDayLogDao for local work; only the cheat flag goes through a use case's
 * own method. getDietDay and updateDietDayLocal must be DietDataRepository instances at runtime,
 * or the cast throws ClassCastException.
 */
package app.diet.day

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import diet.mapper2.DayToDayModelMapper
import network.api.GetDietDayUseCase
import dietapi.SetDietDayCheatUseCase
import network.api.UpdateDietDayLocalUseCase
import validation.DietDataRepository
import app.model.diet.DietDayLogEntity
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import diet.mapper2.DayModelToDayMapper

// The local day operations are served by DietDataRepository directly.
class DietDayRepositoryImpl(
    val getDietDay: GetDietDayUseCase,
    val setDietDayCheat: SetDietDayCheatUseCase,
    val updateDietDayLocal: UpdateDietDayLocalUseCase
) : DietDayRepository {

    /**
     * Reads the stored day by id and converts it with DayModelToDayMapper.reverseMap; if the DAO
     * emits nothing, the Maybe completes empty.
     */
    override fun getDietDayById(dayId: String): Maybe<Day> {
        return (getDietDay as DietDataRepository).dietDayDao.getDietDay(dayId)
            .map { DayModelToDayMapper().reverseMap(it) }
    }

    override fun insertDietDayLog(dietDaLog: DietDayLogEntity): Maybe<Long> {
        return (updateDietDayLocal as DietDataRepository).dietDayLogDao.insert(dietDaLog)
    }

    override fun updateDietDay(day: Day): Completable {
        // The Day is converted by DayToDayModelMapper.reverseMap before the DAO update.
        val dietDayEntity = DayToDayModelMapper().reverseMap(day)
        return (updateDietDayLocal as DietDataRepository).dietDayDao.update(dietDayEntity)
    }

    override fun deleteDietDayLog(dietDaLog: DietDayLogEntity): Completable {
        return (updateDietDayLocal as DietDataRepository).dietDayLogDao.delete(dietDaLog)
    }

    override fun submitDietDayCheat(dietId: String, day: String, isCheat: Boolean): Single<BaseResponse> {
        return setDietDayCheat.setDietDayCheat(dietId, day, isCheat)
    }

}
