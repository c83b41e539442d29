/*
 * Forwards each index it receives to the view model's currentDayNumber, replacing the current
 * value.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class CoachIndexCallback(
    private val viewModel: CoachFragmentViewModel
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        viewModel.currentDayNumber.setValue(index)
    }
}
