/*
 * Picks one of two click actions by kind: 0 goes back through the hosting activity; any other
 * value shows the progress view and reloads the diet types.
 */
package app.diet.edit

import android.view.View

class BackOrSubmitClickListener(
    private val owner: DietTypeFragment,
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
            owner.binding!!.progressView.showProgress()
            owner.viewModel.loadDietTypes()
        }
    }
}
