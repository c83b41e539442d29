/*
 * Contract for a screen that renders either a difficulty response or an error response, on top of
 * the shared diet hooks.
 */
package app.dorlavik.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse

interface DifficultyCallback : BaseDietCallback {
    fun showDifficulty(result: DifficultyResponse)
    fun showError(error: BaseResponse)
}
