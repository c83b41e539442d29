/*
 * Sends every system back press, enabled from construction, to the fragment's saveResultAndGoBack.
 */
package dratavik

import ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikFragment
import androidx.activity.OnBackPressedCallback

class BackPressCallback(val fragment: DrataVikFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.saveResultAndGoBack()
    }

}
