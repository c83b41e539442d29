package app.meal

import android.app.Activity
import android.content.Intent
import android.view.View
import app.changepackage.callbacks.ChangePackageBottomSheet
import app.dialog.CustomDialog
import app.food.navigation.MealFoodFactsSheet
import app.prefs.UserPreferences
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity

/**
 * The meal screen's buttons; kind is the button: 0 leaves the screen, 7 (the diet's days card) and
 * 9 (the no-diet card) leave it for the plan tab's program or diet types (the coach reads
 * needMyPlan / needGenerate), 1 logs the planned package, 2 and 5 show the package's nutrients, 3
 * opens the add-food hub, 4 and 10 replay the coach marks, 6 and 11 change the package, 8 shows the
 * nutrients of the logged foods.
 */
class MealClickListener(private val activity: MealActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> activity.onBackPressed()
            7, 9 -> {
                activity.setResult(Activity.RESULT_OK, activity.resultIntent.putExtra(if (kind == 7) "needMyPlan" else "needGenerate", true))
                activity.finish()
            }
            1 -> {
                val meal = viewModel.dietMeal.value ?: return
                // Eating the package logs all its foods; un-eating deletes those logs.
                val message = if (meal.status == "consumed") "آیا می خواهید پکیج از وعده حذف شود؟"
                else "آیا می خواهید همه غذاهای پکیج ثبت شود؟"
                CustomDialog(activity, ProgressDialogCallback(activity), "", message, "بله", "خیر").show()
            }
            2, 5 -> {
                val sheet = MealFoodFactsSheet(viewModel.dietMeal.value?.foods)
                sheet.show(activity.supportFragmentManager, sheet.tag)
            }
            3 -> {
                // A predefined diet asks first, unless the user chose not to be asked again.
                if (viewModel.isPersonalDiet.value == false && !UserPreferences.getInstance(activity).isPreDefinedChangeMeal) {
                    ChangeMealDialog(activity, viewModel.persianMeal.value.orEmpty(), viewModel.dietName.value.orEmpty(),
                        AddFoodClickListener(activity)).show()
                } else {
                    activity.foodResultLauncher.launch(
                        Intent(activity.applicationContext, AddFoodActivity::class.java)
                            .putExtra("date", viewModel.currentDate.value)
                            .putExtra("meal", viewModel.dietDayMeal.value)
                            .putExtra("persianMeal", viewModel.persianMeal.value)
                    )
                }
            }
            4, 10 -> activity.showTutorialAddPackageFoods()
            6, 11 -> {
                val meal = viewModel.dietMeal.value ?: return
                val sheet = ChangePackageBottomSheet(
                    viewModel.dietId.value ?: "-1", viewModel.dietDayIndex.value ?: "-1", meal.meal, meal.id,
                    viewModel.persianMeal.value.orEmpty()
                )
                sheet.show(activity.supportFragmentManager, sheet.tag)
            }
            else -> {
                val sheet = MealFoodFactsSheet(viewModel.foodLogs.value.orEmpty().mapNotNull { it.food })
                sheet.show(activity.supportFragmentManager, sheet.tag)
            }
        }
    }
}
