/*
 * Marks the view model done, unless status is "pending" and some food logs belong to the current
 * meal; in that case those logs go to deleteFoodLog instead.
 */
package app.meal

import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel

class PendingDeleteAction(
    val status: String,
    val viewModel: MealActivityViewModel
) : () -> Unit {
    override fun invoke() {
        if (status == "pending") {
            val deletedFoodLogs = viewModel.foodLogs.value?.filter { foodLog ->
                foodLog.foodLog.mealId == viewModel.dietMeal.value?.id
            }
            // A null log list or no match for the meal id finishes at once.
            if (deletedFoodLogs.isNullOrEmpty()) {
                viewModel.isDone.setValue(true)
            } else {
                viewModel.deleteFoodLog(deletedFoodLogs.toMutableList())
            }
        } else {
            viewModel.isDone.setValue(true)
        }
    }
}
