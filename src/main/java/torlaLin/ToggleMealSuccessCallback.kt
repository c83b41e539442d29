/*
 * On a response, sets isDietLoaded to true, flips the meal status (pending becomes consumed and
 * any other value becomes pending), and hands the changed meal to replaceMeal.
 */
package torlaLin

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

class ToggleMealSuccessCallback(
  private val viewModel: TorlaLinViewModel,
  private val mealModel: DietMealModel
): (BaseResponse) -> Unit {

  override fun invoke(p1: BaseResponse) {
    viewModel.isDietLoaded.setValue(true)
    mealModel.status = if (mealModel.status == "pending") {
      "consumed"
    } else {
      "pending"
    }
    viewModel.replaceMeal(mealModel)
  }

}
