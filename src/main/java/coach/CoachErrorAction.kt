/*
 * Handles a throwable by resetting the coach view model: marking the diet inactive, stopping
 * loading and clearing the diet.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class CoachErrorAction(
    private val viewModel: CoachFragmentViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.isDietActive.setValue(false)
        viewModel.isLoading.setValue(false)
        viewModel.diet.setValue((null))
    }
}
