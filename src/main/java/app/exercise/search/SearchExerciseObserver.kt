/*
 * Observes the search screen's LiveData streams, one per index fixed at construction, and applies
 * each change to the fragment's adapter and view model flags. Index 0 shows search results, 1
 * toasts a message, 2 reacts to the query, 3 reacts to the recent list, and any other index
 * removes one row. Indexes 2 and 3 use isRefreshing and isEmpty to switch between showing recent
 * items and typed results.
 */
package app.exercise.search

import androidx.lifecycle.Observer
import ir.norrenix.diet.exercise.data.remote.models.Exercise
import ir.norrenix.diet.exercise.view.search.SearchExerciseFragment
import exerciselog.RecentlyExerciseAndActivityLogModel
import android.widget.Toast

class SearchExerciseObserver(
  private val fragment: SearchExerciseFragment,
  private val index: Int
) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    when (index) {
      0 -> {
        val items = o as List<Exercise>
        // Each exercise becomes one row model with null as its second argument, and the whole list
        // is redrawn.
        fragment.adapter.items = items.mapTo(ArrayList()) { RecentlyExerciseAndActivityLogModel(it, null) }
        fragment.adapter.notifyDataSetChanged()
      }
      1 -> {
        // Shows the observed message briefly; the value is cast to a nullable String.
        Toast.makeText(fragment.requireContext(), o as String?, Toast.LENGTH_SHORT)
          .show()
      }
      2 -> {
        // Index 2: a null or empty query shows the recent items, if any; a typed one is searched.
        val it = o as String?
        if (it.isNullOrEmpty()) {
          val items = fragment.viewModel.recentlyExercises.value
          if (!items.isNullOrEmpty()) {
            fragment.viewModel.isRefreshing.setValue(true)
            // The !! relies on the check above having just seen a non-empty list.
            fragment.adapter.setRecentItems(fragment.viewModel.recentlyExercises.value!!)
            fragment.viewModel.isEmpty.setValue(false)
          }
        } else {
          // A typed query is searched on the server (a newer one cancels the older); the results
          // reach the list through searchResults (index 0).
          val vm = fragment.viewModel
          vm.isRefreshing.setValue(false) // the recent list's title goes while typed results show
          vm.isLoading.setValue(true)
          // On success, searchResults and isEmpty are filled; on failure, the message goes to
          // errorMessage; the third lambda clears isLoading.
          vm.searchExerciseUseCase.execute(true, { vm.searchResults.setValue(it.exercises); vm.isEmpty.setValue(it.exercises.isEmpty()) },
            { vm.errorMessage.setValue(it.message) }, { vm.isLoading.setValue(false) }, it)
        }
      }
      3 -> {
        val recentlyFoodsList = o as List<*>?
        val searchText: CharSequence? = fragment.viewModel.query.value
        // Recent items are shown only while no query is typed, so with a query such as "ab" a
        // recent-list update leaves the adapter untouched.
        if (searchText.isNullOrEmpty() && !recentlyFoodsList.isNullOrEmpty()) {
          fragment.adapter.setRecentItems(fragment.viewModel.recentlyExercises.value!!)
          fragment.viewModel.isRefreshing.setValue(true)
          fragment.viewModel.isEmpty.setValue(false)
        }
      }
      else -> {
        val model = o as RecentlyExerciseAndActivityLogModel
        // indexOf depends on the model's equals; a missing item gives -1 and falls back to a full
        // redraw.
        val position = fragment.adapter.items.indexOf(model)
        if (position != -1 && position < fragment.adapter.items.size) {
          fragment.adapter.items.removeAt(position)
          fragment.adapter.notifyItemRemoved(position)
          // Rebinds the rows from the removed position onward, since each of them moved up by one.
          fragment.adapter.notifyItemRangeChanged(position, fragment.adapter.itemCount)
        } else {
          fragment.adapter.notifyDataSetChanged()
        }
        // The recent-list flag stays on only while recent entries remain.
        fragment.viewModel.isRefreshing.setValue(!fragment.viewModel.recentlyExercises.value.isNullOrEmpty())
      }
    }
  }
}
