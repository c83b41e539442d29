/*
 * Turns clicks on the FAQ screen into back navigation, navigation to search or to the problems
 * list, or a reload, chosen by the kind fixed when the listener is built.
 */
package app.faq2

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.view.main.FaqFragment

// kind: 0 goes back, 1 opens search, 2 opens the problems list, anything else retries loading.
class FaqClickListener(
    val fragment: FaqFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.activity?.onBackPressed()
            1 -> fragment.findNavController().navigate(R.id.action_faqFragment_to_faqSearchFragment, Bundle())
            2 -> fragment.run {
                findNavController().navigate(R.id.action_faqFragment_to_problemsListFragment, Bundle())
                // The shared selection is set to index 0 after the navigate call returns.
                viewModel.selectedProblemIndex.value = 0
            }
            else -> fragment.run {
                // FaqObserver builds kind 3 for its error retry button, so a retry lands here;
                // binding!! throws if the view binding is null.
                binding!!.loadingView.showProgress()
                viewModel.loadCategories()
            }
        }
    }
}
