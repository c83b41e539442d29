/*
 * Callback that clears the search view model's loading flag by setting isLoading to false.
 */
package app.exercise.search

import ir.norrenix.diet.exercise.view.search.SearchExerciseViewModel

class LoadingResetAction(private val viewModel: SearchExerciseViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.isLoading.setValue(false)
  }
}
