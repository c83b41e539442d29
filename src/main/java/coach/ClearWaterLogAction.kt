/*
 * Clears the view model's current water log by setting it to null whenever invoked.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class ClearWaterLogAction(private val viewModel: CoachFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.waterLog.value = null
    }
}
