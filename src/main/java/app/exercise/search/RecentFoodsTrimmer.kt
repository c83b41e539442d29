/*
 * Caps the recent-exercise list at the view model's recentlyCount. A longer list is split: its
 * head is published and its tail is deleted. A shorter one is published whole.
 */
package app.exercise.search

import ir.norrenix.diet.exercise.view.search.SearchExerciseViewModel
import app.data.entity.RecentlyExerciseEntity

class RecentFoodsTrimmer(val viewModel: SearchExerciseViewModel) :
  (MutableList<RecentlyExerciseEntity>?) -> Unit {
  override fun invoke(recentFoods: MutableList<RecentlyExerciseEntity>?) {
    if (!recentFoods.isNullOrEmpty()) {
      // With a count of 5 and a size of 8, items 0–4 are shown and 5–7 deleted. Null or empty
      // input changes nothing.
      if ((recentFoods.size) > viewModel.recentlyCount.value!!) {
        viewModel.recentlyExercises.setValue(
          recentFoods.subList(
            0,
            viewModel.recentlyCount.value!!
          )
        )
        viewModel.deleteRecentlyFoods(
          recentFoods.subList(
            viewModel.recentlyCount.value!!,
            recentFoods.size
          )
        )
      } else {
        viewModel.recentlyExercises.setValue(recentFoods)
      }
    }
  }
}
