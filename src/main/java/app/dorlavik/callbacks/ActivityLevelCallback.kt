/*
 * Declares what an activity-level screen must handle: a possibly-null list of activity levels, a
 * difficulty result and an error response.
 */
package app.dorlavik.callbacks

import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse

interface ActivityLevelCallback : BaseDietCallback {
    fun showActivityLevels(activities: List<ActivityLevelViewModel>?)
    fun showDifficulty(result: DifficultyResponse)
    fun showError(error: BaseResponse)
}
