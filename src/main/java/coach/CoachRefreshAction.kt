/*
 * No-argument callback that starts the view model's loadCyvaRix each time it is invoked.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class CoachRefreshAction(private val viewModel: CoachFragmentViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.loadCyvaRix()
    }
}
