/*
 * Reacts to events from the exercise search screen, choosing its behavior by the index fixed at
 * construction. Index 0 opens a sheet for logging the chosen exercise. Index 1 drops a recent
 * entry and publishes its model to uiState. Any other index hides the keyboard on the UI thread.
 */
package app.exercise.search

import io.reactivex.functions.Consumer
import app.addlog.AddActivityLogSheet
import exerciselog.RecentlyExerciseAndActivityLogModel
import ir.norrenix.diet.exercise.data.remote.models.Exercise
import ir.norrenix.diet.exercise.view.search.SearchExerciseFragment

class SearchExerciseConsumer(
  private val fragment: SearchExerciseFragment,
  private val index: Int
) : Consumer<Any?> {
  override fun accept(o: Any?) {
    when (index) {
      0 -> {
        // Expects a Pair of an Exercise and a nullable Boolean diary flag; any other type throws
        // ClassCastException.
        val p = o as Pair<*, *>
        fragment.hideKeyboard()
        fragment.isDiaryMode = p.second as Boolean?
        val bottomSheet = AddActivityLogSheet(
          p.first as Exercise,
          fragment.navArgs.userWeight, fragment.navArgs.date
        )
        bottomSheet.show(fragment.childFragmentManager, (bottomSheet.tag))
      }
      1 -> {
        val model = o as RecentlyExerciseAndActivityLogModel
        val theSavedRecentRecord =
          fragment.viewModel.recentlyExercises.value?.findLast { it.id == model.recentlyExerciseEntity?.id }
        // INDEX is null only when the recent list itself is null. An entry with no matching id
        // gives -1, so nothing is removed but the deletion below still runs.
        val INDEX = fragment.viewModel.recentlyExercises.value?.indexOf(theSavedRecentRecord)
        if (INDEX != null) {
          if (INDEX >= 0) fragment.viewModel.recentlyExercises.value?.removeAt(INDEX)
          // Setting the same list again makes LiveData notify observers of the in-place removal.
          fragment.viewModel.recentlyExercises.setValue(fragment.viewModel.recentlyExercises.value)
          // The entry leaves the list before deleteRecentlyFoods is called with it.
          fragment.viewModel.deleteRecentlyFoods(mutableListOf(model.recentlyExerciseEntity!!))
        }
        fragment.viewModel.uiState.setValue(model)
      }
      else -> {
        fragment.activity?.runOnUiThread {
          fragment.hideKeyboard()
        }
      }
    }
  }
}
