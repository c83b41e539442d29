package torlaLin

import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

/**
 * Toggles the meal status between pending and consumed and replaces the meal.
 */
class ToggleMealStatusAction(
  private val mealModel: DietMealModel,
  private val viewModel: TorlaLinViewModel
): () -> Unit {

  override fun invoke() {
    // Any status other than "pending" becomes "pending", so unknown values are treated like
    // "consumed".
    mealModel.status = if (mealModel.status == "pending") {
      "consumed"
    } else {
      "pending"
    }
    viewModel.replaceMeal(mealModel)
  }

}
