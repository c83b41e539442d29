/*
 * Deferred action that saves the weight log captured at construction through the view model's
 * local update when run.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightLogLocalUpdateAction(private val viewModel: CoachFragmentViewModel, private val weightLog: WeightLog) : () -> Unit {
    override fun invoke() = viewModel.updateWeightLogLocal(weightLog)
}
