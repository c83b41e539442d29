/*
 * Holds one weight log with a coach view model, so each call of the action hands that same log to
 * addWeightLog.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightLogSubmitAction(
    private val viewModel: CoachFragmentViewModel,
    private val weightLog: WeightLog
) : () -> Unit {
    override fun invoke() {
        viewModel.addWeightLog(weightLog)
    }

}
