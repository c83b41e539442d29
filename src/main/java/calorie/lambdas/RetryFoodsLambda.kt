/*
 * Zero-argument callback that recomputes day calories from its fixed food logs and the foods the
 * reference holds.
 */
package calorie.lambdas

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel
import kotlin.jvm.internal.Ref

/**
 * Loads the day calories from the food logs and the stored foods.
 */
internal class RetryFoodsLambda(
    private val viewModel: CalorieListFragmentViewModel,
    private val foodLogs: List<FoodLog>,
    private val foodsRef: Ref.ObjectRef<List<Food>>
) : () -> Unit {
    override fun invoke() {
        // Reads the reference on every call, so it uses whatever list was stored last.
        viewModel.loadDayCalories(foodLogs, foodsRef.element)
    }
}
