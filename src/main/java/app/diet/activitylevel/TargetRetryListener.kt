/*
 * Callable as a (Boolean) -> Unit; it ignores the flag and passes the fragment's stored overview
 * to the presenter's saveOverview.
 */
package app.diet.activitylevel

import dorlaVik.presenter.DietOverviewPresenter

class TargetRetryListener(private val fragment: DorlaVikTargetFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {

        (fragment.presenter as DietOverviewPresenter).saveOverview(fragment.viewModel!!)

    }
}
