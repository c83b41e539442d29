package calorie.lambdas

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Reloads the local foods of the food logs once the response arrives.
 */
internal class RefreshLocalFoodsLambda(
    private val viewModel: CalorieListFragmentViewModel,
    private val foodLogs: List<FoodLog>
) : (BaseResponse) -> Unit {

    /**
     * The response content is never read; any response reloads local foods for the captured logs.
     */
    override fun invoke(ignored: BaseResponse) {
        viewModel.getLocalFoods(foodLogs)
    }
}
