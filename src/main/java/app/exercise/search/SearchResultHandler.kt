/*
 * Success callback for a search: it publishes the returned exercises, turns isRefreshing off, and
 * sets isEmpty when the list is null or empty.
 */
package app.exercise.search

import ir.norrenix.diet.exercise.data.remote.models.ResponseSearchExercise
import ir.norrenix.diet.exercise.view.search.SearchExerciseViewModel

class SearchResultHandler(private val viewModel: SearchExerciseViewModel) :
  (ResponseSearchExercise) -> Unit {
  override fun invoke(response: ResponseSearchExercise) {
    viewModel.searchResults.setValue(response.exercises)
    viewModel.isRefreshing.setValue(false)
    viewModel.isEmpty.setValue(response.exercises.isNullOrEmpty())
  }
}
