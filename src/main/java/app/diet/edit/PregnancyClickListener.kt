/*
 * Handles taps on the pregnancy edit screen. Before saveDiet, submit marks the view model as a
 * pregnancy by clearing breastfeedingStartDate and copying the owner's startDate.
 */
package app.diet.edit

import android.view.View
import dorlaVik.presenter.DietGeneratePresenter

// 0 handles the back button, any other value the submit button
class PregnancyClickListener (val owner: PregnancyEditFragment, val _switcher: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(_switcher) {
            0 -> {
                owner.activity?.onBackPressed()
            }
            else -> {
                // A null presenter skips saveDiet through the safe call, but the view model must
                // be non-null there.
                owner.viewModel?.apply {
                    breastfeedingStartDate = null
                    pregnancyStartDate = owner.startDate
                }
                (owner.presenter as DietGeneratePresenter?)?.saveDiet(owner.viewModel!!)
            }

        }

    }
}
