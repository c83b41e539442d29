/*
 * Clears the view model's foods loading flag to false when invoked.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class ResetFlagAction(private val viewModel: CoachFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isLoadingFoods.value = false
    }
}
