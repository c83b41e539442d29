package app.addlog

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

/**
 * Describes the navigation step from the add-activity-log screen to the exercise search. The
 * companion factory builds the action, its Bundle carries date and userWeight, and its action id
 * picks the destination.
 */
class AddActivityLogFragmentDirections private constructor() {
    data class ActionAddActivityLogFragmentToSearchExerciseFragment(
         val date: Long =0,
         val userWeight: Float =0f) : NavDirections {
         override fun getArguments(): Bundle {
            val result = Bundle()
            // Date is stored as a Long and weight as a Float, so the receiving side must read them
            // with matching getters and the same key names.
            result.putLong("date", date)
            result.putFloat("userWeight", userWeight)
            return result
        }

         override fun getActionId(): Int {
            return R.id.action_addActivityLogFragment_to_searchExerciseFragment
        }
    }

    companion object {
        fun actionAddActivityLogFragmentToSearchExerciseFragment(date: Long= 0,
        userWeight: Float = 0f): NavDirections =
                ActionAddActivityLogFragmentToSearchExerciseFragment(date,userWeight)
    }
}
