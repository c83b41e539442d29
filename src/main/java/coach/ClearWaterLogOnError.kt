/*
 * Error callback that ignores the throwable and resets the view model's water log to null.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class ClearWaterLogOnError(private val viewModel: CoachFragmentViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.waterLog.value = null
    }
}
