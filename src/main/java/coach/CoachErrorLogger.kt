/*
 * Error callback that shows the throwable's message as the view model's diet title.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class CoachErrorLogger(val viewModel: CoachFragmentViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.dietTitle.setValue(e.message)
    }
}
