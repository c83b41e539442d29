/*
 * Decides whether meals can be loaded, based on the food logs held in the shared ref.
 */
package app.hilt.meallist

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel

class FoodsFetchAction(
    private val foodLogsRef: kotlin.jvm.internal.Ref.ObjectRef<MutableList<FoodLog>?>,
    private val viewModel: MealListViewModel
) : () -> Unit {
    override fun invoke() {
        // without logged food there is nothing to share
        if (foodLogsRef.element.isNullOrEmpty()) {
            viewModel.run {
                isLoading.setValue(false)
                isEmpty.setValue(true)
                message.setValue("برای به اشتراک گذاشتن باید غذای خود را ثبت کنید.")
            }
        } else {
            viewModel.getFoods(foodLogsRef.element)
        }
    }
}
