/*
 * Ignores the received BaseResponse and asks the view model to add a meal log for the stored day
 * and the meal model's meal.
 */
package torlaLin

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

/**
 * Callback on add meal log success.
 */
class AddMealLogCallback(
  private val viewModel: TorlaLinViewModel,
  private val day: String,
  private val mealModel: DietMealModel
): (BaseResponse) -> Unit {

  override fun invoke(p1: BaseResponse) {
    viewModel.addMealLog(day, mealModel.meal)
  }

}
