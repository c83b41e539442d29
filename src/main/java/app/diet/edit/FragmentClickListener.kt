/*
 * Handles the disease screen's button clicks by index: submit saves the overview model through the
 * presenter, and any other index goes back.
 */
package app.diet.edit

import android.view.View
import dorlaVik.presenter.DiseasePresenter

internal class FragmentClickListener(private val fragment: DiseaseEditFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            // Reads a lateinit that showOverview sets.
            DiseaseEditFragment.DEFAULT_INDEX -> {
                (fragment.presenter as DiseasePresenter).saveOverview(fragment.dorlaVikOverviewViewModel)
            }
            else -> fragment.activity?.onBackPressed()
        }
    }
}
