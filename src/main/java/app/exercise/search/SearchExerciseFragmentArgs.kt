/*
 * Navigation arguments for the exercise search screen: a date as a Long and the user's weight as a
 * Float, each defaulting to zero.
 */
package app.exercise.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchExerciseFragmentArgs(
  val date: Long = 0L,
  val userWeight: Float = 0F
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchExerciseFragmentArgs {
      bundle.classLoader = SearchExerciseFragmentArgs::class.java.classLoader
      // Missing keys fall back to 0, matching the constructor defaults instead of failing.
      return SearchExerciseFragmentArgs(
        if (bundle.containsKey("date")) bundle.getLong("date") else 0L,
        if (bundle.containsKey("userWeight")) bundle.getFloat("userWeight") else 0f
      )
    }
  }
}
