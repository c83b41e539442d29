package app.diet.difficulty

import ae.Single2
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse

/**
 * Fetches the difficulty response for the given params as a Single2.
 */
interface DifficultyService {
    fun fetchDifficulty(params: DifficultyParams): Single2<DifficultyResponse>
}
