/*
 * Handles taps on the fasting-days screen. A submit tap saves the diet only when the selection
 * count matches the diet's fasting count, and any other switch value goes back.
 */
package app.diet.edit

import android.view.View
import dorlaVik.presenter.DietGeneratePresenter

// 0 handles the submit button, any other value the back button
class ButtonClickListener (val owner: DietFastingDaysFragment, val _switcher: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(_switcher) {
            0 -> {
                val viewModel = owner.viewModel
                // For example, with fasting 3 and 2 ids selected the save is skipped. A missing
                // fasting count means exactly 2 days are required.
                if (viewModel != null && owner.adapter!!.selectedIds.size == (viewModel.dietType?.fasting ?: 2)) {
                    (owner.presenter as DietGeneratePresenter).saveDiet(viewModel)
                }
            }
            else -> {
                owner.activity?.onBackPressed()

            }

        }

    }
}
