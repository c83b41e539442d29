package calorie.lambdas

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel
import kotlin.jvm.internal.Ref

/**
 * Shows an empty state when no food was logged, otherwise loads the foods of the logs.
 */
internal class SubmitFoodLogsLambda(
    private val foodLogsRef: Ref.ObjectRef<List<FoodLog>>,
    private val  viewModel: CalorieListFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        // A null list and an empty list both show the fixed message, so getFoods is only reached
        // from here with at least one food log.
        if (foodLogsRef.element.isNullOrEmpty()) {
            viewModel.loading.value = false
            viewModel.empty.value = true
            viewModel.emptyMessage.value = "برای به اشتراک گذاشتن باید غذای خود را ثبت کنید."
        } else {
            viewModel.getFoods(foodLogsRef.element)
        }
    }
}
