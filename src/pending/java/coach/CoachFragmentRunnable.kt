package coach

import android.view.View
import colors.ContextColors
import app.blog.report.MessageSheet
import transition.reveal.CircularRevealLayout
import ir.norrenix.diet.R

/**
 * Delayed UI step. Type 0 ends the loading shimmer, 1 shows the calendar reveal, and any other
 * type shows a message sheet.
 */
class CoachFragmentRunnable(
    val fragment: CoachFragment,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Content is made visible before the shimmers stop and hide, so the area is never
                // empty.
                fragment.binding!!.calorieCard.content.visibility = View.VISIBLE
                fragment.binding!!.mealList.visibility = View.VISIBLE
                fragment.binding!!.mealShimmer.stopShimmer()
                fragment.binding!!.calorieShimmer.stopShimmer()
                fragment.binding!!.mealShimmer.visibility = View.GONE
                fragment.binding!!.calorieShimmer.visibility = View.GONE
            }
            1 -> {
                // Runs after a delay, so the binding must still exist or the !! throws.
                val layout = fragment.binding!!.dateBar.dateLayout
                val activity = fragment.requireActivity()
                val bgColor = ContextColors.getColor(fragment.requireContext(), R
                    .color.intro_bg_color)
                val textColor = ContextColors.getColor(fragment.requireContext(), R.color.white)
                // TutorialCallback(fragment) receives this reveal's callbacks. The positional
                // arguments must keep their order.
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
                // Shown under the sheet's own tag.
                c.show(fragment.childFragmentManager, c.sheetTag)
            }
        }
    }
}
