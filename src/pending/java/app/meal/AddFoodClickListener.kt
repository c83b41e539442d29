package app.meal

import android.content.Intent
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity

class AddFoodClickListener(
    private val activity: MealActivity,
) : ChangeMealDialog.ChangeMealDialogCallback {

    override fun onConfirm() {}

    /**
     * Cancel, not confirm, launches the add-food screen. It passes the current date, meal and
     * persianMeal values as extras, and confirm does nothing.
     */
    override fun onCancel() {
        activity.addFoodLauncher.launch(
            Intent(activity.applicationContext, AddFoodActivity::class.java).apply {
                putExtra("date", activity.getViewModel().currentDate.value)
                putExtra("meal", activity.getViewModel().dietDayMeal.value)
                putExtra("persianMeal", activity.getViewModel().persianMeal.value)
            },
            null
        )
    }
}
