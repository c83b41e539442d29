/*
 * Click handler for the problem list screen: kind 0 asks the activity to go back, and any other
 * kind shows progress and requests the list again.
 */
package app.problems

import android.view.View
import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListFragment

class ProblemsClickListener(
    private val fragment: ProblemsListFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                // The !! throws unless the fragment's view binding is set.
                fragment.binding!!.progressView.showProgress()
                fragment.viewModel.getProblemList()
            }
        }
    }
}
