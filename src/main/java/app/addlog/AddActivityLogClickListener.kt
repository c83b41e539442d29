/*
 * Routes three clicks of the add-activity-log screen by position. 0 runs the activity's back
 * handling, and 1 opens the exercise search. Any other value opens the quick-add sheet for the
 * screen's date.
 */
package app.addlog

import android.view.View
import androidx.navigation.fragment.findNavController
import ixrilin.QuickAddActivityLogFragment
import ir.norrenix.diet.exercise.view.addLog.AddActivityLogFragment

class AddActivityLogClickListener(private val fragment: AddActivityLogFragment, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> fragment.activity?.onBackPressed()
            1 -> {
                // The date and user weight are taken unchanged from this screen's own navigation
                // arguments.
                val action = AddActivityLogFragmentDirections.actionAddActivityLogFragmentToSearchExerciseFragment(fragment.navArgs.date,fragment.navArgs.userWeight)
                fragment.findNavController().navigate(action)
            }
            else -> {
                val bottomSheet = QuickAddActivityLogFragment(fragment.navArgs.date)
                // Shown as this screen's child: the sheet reports to its parent fragment (OnLogAddedListener).
                bottomSheet.show(fragment.childFragmentManager, bottomSheet.tag)
            }
        }

    }
}
