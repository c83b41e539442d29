/*
 * Handles taps on the hated-foods screen. Submit passes the fragment's view model to saveOverview
 * with no count check, so showOverview must have set it; any other switch value goes back.
 */
package app.diet.edit

import android.view.View
import dorlaVik.presenter.DorlaVikOverviewPresenter3

// 0 handles the submit button, any other value the back button
class HatedFoodsClickListener (val owner: HatedFoodsFragment, val _switcher: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(_switcher) {
            0 -> {
                (owner.presenter as DorlaVikOverviewPresenter3).saveOverview(owner.dorlaVikOverviewViewModel)
            }
            else -> {
                owner.activity?.onBackPressed()
            }

        }

    }
}
