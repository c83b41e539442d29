/*
 * Contract for the diet-generation screen: show errors, messages and difficulty, toggle loading,
 * and react once a diet is generated; showError and showApiError both take a BaseResponse.
 */
package app.dorlavik.callbacks

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse

interface DorlaVikCallback : BaseDietCallback {
    fun showError(error: BaseResponse)
    fun showMessage(message: String?)
    fun showDifficulty(result: DifficultyResponse)
    fun showApiError(error: BaseResponse)
    fun onDietGenerated()
    fun setLoading(isLoading: Boolean)
}
