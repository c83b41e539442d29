/*
 * Answers the change-meal dialog: saving does nothing, while cancelling opens the add-food screen
 * through the activity's result launcher, so its result returns to the meal screen.
 */
package app.meal

import android.content.Intent
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity

class AddFoodClickListener(
    private val activity: MealActivity,
) : ChangeMealDialog.ChangeMealDialogCallback {

    override fun saveAndApply() {}

    override fun cancel() {
        activity.foodResultLauncher.launch(
            Intent(activity.applicationContext, AddFoodActivity::class.java).apply {
                // The three extras carry the view model's values as they stand at the moment of
                // the click.
                putExtra("date", activity.viewModel.currentDate.value)
                putExtra("meal", activity.viewModel.dietDayMeal.value)
                putExtra("persianMeal", activity.viewModel.persianMeal.value)
            },
            null
        )
    }
}
