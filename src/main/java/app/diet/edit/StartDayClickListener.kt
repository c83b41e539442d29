/*
 * Handles the start-day buttons: DEFAULT_VALUE goes back, while any other index saves the
 * fragment's viewModel as it stands, which showOverview sets before submit is enabled.
 */
package app.diet.edit

import android.view.View

class StartDayClickListener(
    val fragment: DorlaVikStartDayFragment,
    val index: Int
) : View.OnClickListener {


    override fun onClick(v: View) {
        when (index) {
            DorlaVikStartDayFragment.DEFAULT_VALUE -> {
                fragment.activity?.onBackPressed()
            }

            else -> {
                fragment.presenter?.saveDiet(fragment.viewModel!!)
            }
        }
    }
}
