/*
 * An error handler that prints the throwable's stack trace, then passes the view model's mealItems
 * to refresh.
 */
package coach

import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel

class ViewModelErrorLambda(val viewModel : CoachFragmentViewModel) : Function1<Throwable,Unit> {

    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        refresh(viewModel.mealItems)
    }
}
