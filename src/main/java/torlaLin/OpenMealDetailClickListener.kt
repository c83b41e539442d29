/*
 * Opens the meal detail screen with a calorie window for one meal. It takes the day's calorie from
 * the view model's diet data, using the fasting calorie on listed fasting days of a daily fasting
 * plan. It scales that calorie by the meal's percentage ratio and widens it 5% each way. The
 * window and the diet flags go into an Intent started through the fragment's meal launcher, and
 * the snackbar is then dismissed.
 */
package torlaLin

import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import app.diet.util.DateUtils

class OpenMealDetailClickListener(
  private val fragment: ActiveDietFragment,
  private val mealModel: DietMealModel,
  private val meal: String,
  private val snackBar: Snackbar,
): View.OnClickListener {

  override fun onClick(v: View?) {
    val viewModel = fragment.viewModel

    var mealRatios = viewModel.getMealRatios()
    // A missing ratio list is treated as empty rather than passed on as null.
    if (mealRatios == null) mealRatios = ArrayList()

    // Calorie of the day; fasting days use the fasting calorie when it is set
    fun isFastingDay(
      dietData: Data,
    ) : Int {
      val timeInMillis = viewModel._navigatorDateTime.value
      val dayOfWeek = DateUtils.getDayOfWeekIndex(
        timeInMillis
          ?: System.currentTimeMillis()
      )
      // Compares today's weekday index with the fastingDays entries as strings, so weekday 3
      // matches only the entry "3".
      val index = dietData.fasting?.fastingDays?.firstOrNull { it == dayOfWeek.toString() }
      // Non-fasting days, and fasting days without a fastingCalorie, use the diet's base calorie.
      return if (index == null) dietData.calorie!! else
        dietData.fasting?.fastingCalorie ?: dietData.calorie!!
    }

    // This is 0 when no diet data is loaded, which makes both calorie bounds 0.
    val dailyCalorie =
      if (viewModel.dietData.value == null) 0
      else {
        val dietData = viewModel.dietData.value
        if (dietData?.fasting?.type == "daily" && dietData.fasting != null)
          isFastingDay(dietData)
        else {
          viewModel.dietData.value?.calorie!!

        }
      }

    val mealRatio = DateUtils.getMealRatio(mealModel.meal, mealRatios)
    var velneNex = 0f
    var minCalorie = 0
    var maxCalorie = 0
    if (mealRatio != null) {
      // With a ratio of 30 and 2000 kcal this gives 600 and a margin of 30, so the window is 570
      // to 630.
      velneNex = mealRatio.toFloat() * dailyCalorie / 100 // mealRatio * dailyCalorie / 100
      val margin = velneNex * 5f / 100
      minCalorie = (velneNex - margin).toInt()
      maxCalorie = (velneNex + margin).toInt()
    }

    val intent = Intent(fragment.getContext(), MealActivity::class.java)

    intent.putExtra("hasDiet", true)
    intent.putExtra("isElviTia", viewModel.dietDay.value?.isElviTia ?: false)
    intent.putExtra("dietId", viewModel.dietData.value?.id ?: "-1")
    val remainingDays = viewModel.remainingDaysToStart.value
    intent.putExtra("dayToStart", (remainingDays ?: 0) > 0)
    intent.putExtra("day", viewModel.dietDay.value?.day ?: "-1")
    intent.putExtra("meal", mealModel.meal)
    intent.putExtra("persianMeal", meal)
    intent.putExtra("minCalorie", minCalorie)
    intent.putExtra("maxCalorie", maxCalorie)
    intent.putExtra("date", viewModel._navigatorDateTime.value)
    intent.putExtra("userWeight", 0.0f)
    // The diet counts as personal when its type says so or it has fasting, and this defaults to
    // true when there is no diet data.
    intent.putExtra(
      "isPersonalDiet",
      if (viewModel.dietData.value != null) {
        viewModel.dietData.value?.type?.isPersonal == true ||
          viewModel.dietData.value?.fasting != null
      } else true
    )
    intent.putExtra(
      "dietIsFasting",
      viewModel.dietData.value?.fasting != null
    )
    intent.putExtra(
      "dietFastingType",
      viewModel.dietData.value?.fasting?.type ?: ""
    )
    intent.putExtra(
      "dietName",
      viewModel.dietData.value?.type?.name ?: "رژیم شخصی سازی شده"
    )
    intent.putExtra("elviTiaSelectedCount", 0)
    fragment.mealLauncher.launch(intent, null)
    snackBar.dismiss()
  }

}
