/*
 * On receiving a response, ignores its contents and passes the food logs and meal model captured
 * at construction to the view model's setFoodLogDeletedIsFalse.
 */
package torlaLin

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

class ResetFoodLogDeletedCallback(
  private val viewModel: TorlaLinViewModel,
  private val foodLogs: List<FoodLog>,
  private val mealModel: DietMealModel
): (BaseResponse) -> Unit {

  override fun invoke(p1: BaseResponse) {
    viewModel.setFoodLogDeletedIsFalse(foodLogs, mealModel)
  }

}
