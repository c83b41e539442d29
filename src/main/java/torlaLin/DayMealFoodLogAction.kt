package torlaLin

import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

/**
 * Loads the day meal food log when the status is pending,
 * otherwise sets the diet loaded flag.
 */
class DayMealFoodLogAction(
  private val status: String,
  private val viewModel: TorlaLinViewModel,
  private val mealModel: DietMealModel
): () -> Unit {

  override fun invoke() {
    // Uses the status captured at construction, not the meal's current status, which may differ by
    // now.
    if (status == "pending") {
      viewModel.getDayMealFoodLog(mealModel)
    } else {
      viewModel.isDietLoaded.setValue(true)
    }
  }

}
