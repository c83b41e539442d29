/*
 * Chooses a click action by kind: 0 goes back. Any other value stores the selected weight in the
 * fragment's overview, clears its difficulty and asks the presenter to save the diet, and does
 * nothing when that overview is null.
 */
package app.diet.edit

import android.view.View
import dorlaVik.presenter.DietGeneratePresenter

class WeightClickListener(
    private val owner: WeightEditFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        listener.onClick(p0)
    }

    private val listener: View.OnClickListener = when(kind) {
        0 -> View.OnClickListener {
            owner.activity?.onBackPressed()
        }
        else -> View.OnClickListener {
            owner.overviewViewModel?.weight = owner.selectedWeight
            owner.overviewViewModel?.difficulty = null
            owner.overviewViewModel?.let { owner.presenter?.saveDiet(it) }
        }
    }
}
