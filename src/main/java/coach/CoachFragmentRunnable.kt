/*
 * Runs delayed coach-screen work; the constructor's type chooses the branch. Type 0 ends the
 * meal-card loading state, type 1 opens the calendar tutorial, and any other value shows a message
 * sheet. Each branch reads fragment.binding!! or the fragment's context, so it has to run while
 * the fragment is attached and its view exists.
 */
package coach

import android.view.View
import androidx.core.content.ContextCompat
import app.blog.report.MessageSheet
import transition.reveal.CircularRevealLayout
import ir.norrenix.diet.R

class CoachFragmentRunnable(
    val fragment: CoachFragment,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // Reverses the callback's type 7 loading: the content and list are shown, and shimmers
            // 1 and 2 are stopped and hidden.
            0 -> {
                fragment.binding!!.exerciseCard.contentContainer.visibility = View.VISIBLE
                fragment.binding!!.recyclerView.visibility = View.VISIBLE
                fragment.binding!!.shimmerLayout2.stopShimmer()
                fragment.binding!!.shimmerLayout1.stopShimmer()
                fragment.binding!!.shimmerLayout2.visibility = View.GONE
                fragment.binding!!.shimmerLayout1.visibility = View.GONE
            }
            1 -> {
                val layout = fragment.binding!!.nutritionCard.container
                val activity = fragment.requireActivity()
                val bgColor = ContextCompat.getColor(fragment.requireContext(), R
                    .color.intro_bg_color)
                val textColor = ContextCompat.getColor(fragment.requireContext(), R.color.white)
                // The reveal is anchored on the nutrition card container, uses the intro_calendar
                // layout and reports back through TutorialCallback.
                CircularRevealLayout(
                    activity,
                    layout,
                    null,
                    "calendar",
                    null, null, -1, 0, -1, -1, 1.0,
                    bgColor,
                    textColor,
                    3,
                    R.layout.intro_calendar,
                    null, null, null, null, true, false, false, 2,
                    TutorialCallback(fragment),
                    90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null

                ).show()
            }

            else -> {
                val c = MessageSheet(
                    "گزارش شما ثبت شد.",
                    "ممنون از وقتی که گذاشتین. در اسرع وقت به گزارش شما رسیدگی و بررسی می\u200cشه."
                )
                c.show(fragment.childFragmentManager, c.tag)
            }
        }
    }
}
