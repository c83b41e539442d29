/*
 * A no-argument function that passes the view model's mealItems to refresh when invoked.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class ViewModelRefreshLambda(val viewModel : CoachFragmentViewModel) : Function0<Unit> {

    override fun invoke() {
        refresh(viewModel.mealItems)
    }
}
