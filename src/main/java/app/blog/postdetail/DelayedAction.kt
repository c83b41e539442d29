/*
 * Runs one deferred UI step on a BlogDetailFragment, chosen by kind.
 */
package app.blog.postdetail

import androidx.core.widget.NestedScrollView
import app.blog.report.MessageSheet
import ir.norrenix.diet.R

class DelayedAction(val fragment: BlogDetailFragment, val kind: Int) : Runnable {

    override fun run() {
        // Kind 0 shows a MessageSheet with a fixed title and message. Any other kind scrolls
        // nestedScrollView to the top, and does nothing when the fragment has no view.
        when (kind) {
            0 -> {
                val sheet = MessageSheet(
                    "ممنون از وقتی که گذاشتین",
                    "در اسرع وقت به گزارش شما رسیدگی و بررسی می\u200cشه."
                )
                sheet.show(fragment.childFragmentManager, sheet.tag)
            }
            // Scrolls the content back to the top
            else -> fragment.view?.findViewById<NestedScrollView>(R.id.nestedScrollView)
                ?.smoothScrollTo(0, 0)
        }
    }
}
