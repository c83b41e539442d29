/*
 * Holds one weight log given at construction and, on each call, posts that same log to the view
 * model's weightLog.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class CoachWeightLogCallback(
    private val viewModel: CoachFragmentViewModel,
    private val weightLog: WeightLog
) : () -> Unit {

    override fun invoke() {
        viewModel.weightLog.setValue(weightLog)
    }
}
