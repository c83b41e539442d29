/*
 * Holds the date and user weight passed to the daily log screen and rebuilds them from a
 * navigation Bundle, using 0 and 0.0f for any key the Bundle lacks.
 */
package exercise.dailylog.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExerciseDailyLogMainFragmentArgs(
    val date: Long = 0,
    val userWeight: Float = 0.0f
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExerciseDailyLogMainFragmentArgs {
            bundle.classLoader = ExerciseDailyLogMainFragmentArgs::class.java.classLoader
            val __date : Long
            // Each key is read only when present, so a missing key gets the same default the
            // constructor declares.
            if (bundle.containsKey("date")) {
                __date = bundle.getLong("date")
            } else {
                __date = 0
            }
            val __userWeight : Float
            if (bundle.containsKey("userWeight")) {
                __userWeight = bundle.getFloat("userWeight")
            } else {
                __userWeight = 0.0f
            }
            return ExerciseDailyLogMainFragmentArgs(__date, __userWeight)
        }
    }
}
