/*
 * Reacts to a BaseResponse by asking the view model for local foods for the captured food logs.
 */
package app.hilt.meallist

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel
import ir.norrenix.diet.network.models.BaseResponse

class LocalFoodsSaveHandler(
    private val viewModel: MealListViewModel,
    private val foodLogs: MutableList<FoodLog>?
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        // The response is not inspected, so any response it receives starts the same local load.
        viewModel.getLocalFoods(foodLogs)
    }
}
