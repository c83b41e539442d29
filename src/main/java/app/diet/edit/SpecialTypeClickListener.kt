/*
 * Handles the breastfeeding screen's buttons: DEFAULT_VALUE goes back, while any other index
 * writes the chosen date into the view model, clears pregnancyStartDate and saves through the
 * presenter.
 */
package app.diet.edit

import android.view.View
import dorlaVik.presenter.DietGeneratePresenter

class SpecialTypeClickListener(
    val fragment: DorlaVikBreastfeedingFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            DorlaVikBreastfeedingFragment.DEFAULT_VALUE -> {
                fragment.activity?.onBackPressed()
            }

            else -> {
                fragment.viewModel?.breastfeedingStartDate = fragment.breastfeedingStartDate
                fragment.viewModel?.pregnancyStartDate = null
                (fragment.presenter as DietGeneratePresenter).saveDiet(fragment.viewModel!!)
            }
        }
    }
}
