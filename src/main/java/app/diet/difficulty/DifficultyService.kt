/*
 * Declares one call that turns difficulty parameters into a single asynchronous difficulty
 * response.
 */
package app.diet.difficulty

import io.reactivex.Single
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse

interface DifficultyService {
    fun fetchDifficulty(params: DifficultyParams): Single<DifficultyResponse>
}
