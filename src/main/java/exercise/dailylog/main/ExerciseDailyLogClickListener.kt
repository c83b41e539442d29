/*
 * Routes a click on the daily exercise log screen by the action code fixed at construction: EXIT
 * goes back through the host activity, and every other code opens the add-activity screen.
 */
package exercise.dailylog.main

import android.view.View
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainFragment

class ExerciseDailyLogClickListener(
    val fragment: ExerciseDailyLogMainFragment,
    val action: Int
) : View.OnClickListener {

    companion object {
        const val EXIT = 0
    }

    override fun onClick(view: View) {
        when (action) {
            EXIT -> {
                fragment.activity?.onBackPressed()
            }
            // Any other action opens the screen for adding an activity log
            else -> {
                // Passes the fragment's own date and userWeight navigation arguments on to the
                // next screen unchanged.
                fragment.findNavController().navigate(
                    ExerciseDailyLogMainFragmentDirections.actionExerciseDailyLogMainFragmentToAddActivityLogFragment(
                        fragment.navArgs.date, fragment.navArgs.userWeight
                    )
                )
            }
        }
    }
}
