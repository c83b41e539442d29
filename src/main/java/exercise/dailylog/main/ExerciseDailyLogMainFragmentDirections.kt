/*
 * Builds the navigation request from the daily log screen to the add-activity screen: the
 * companion factory wraps date and userWeight in an action object that reports the action id and
 * packs both values into a Bundle.
 */
package exercise.dailylog.main

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ExerciseDailyLogMainFragmentDirections private constructor() {
  data class ActionExerciseDailyLogMainFragmentToAddActivityLogFragment(
    val date: Long = 0,
    val userWeight: Float = 0.0f
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_exerciseDailyLogMainFragment_to_addActivityLogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("date", this.date)
      result.putFloat("userWeight", this.userWeight)
      return result
    }
  }

  companion object {
    fun actionExerciseDailyLogMainFragmentToAddActivityLogFragment(date: Long = 0, userWeight:
        Float = 0.0f): NavDirections =
        ActionExerciseDailyLogMainFragmentToAddActivityLogFragment(date, userWeight)
  }
}
