package dietapi

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Marks a day of the diet as a cheat day (or clears the mark) on the server.
 */
interface SetDietDayCheatUseCase {
    fun setDietDayCheat(dietId: String, day: String, isCheat: Boolean): Single<BaseResponse>
}
