/*
 * Callback that receives foods, keeps a mutable copy in a reference, then asks the view model for
 * day calories from its fixed food logs and that copy.
 */
package calorie.lambdas

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel
import kotlin.jvm.internal.Ref

/**
 * Stores the received foods and loads the day calories from them.
 */
internal class LoadFoodsLambda(
    private val foodsRef: Ref.ObjectRef<List<Food>>,
    private val viewModel: CalorieListFragmentViewModel,
    private val foodLogs: List<FoodLog>
) : (List<Food>) -> Unit {

    override fun invoke(foods: List<Food>) {
        foodsRef.element = foods.toMutableList()
        // Passes the just-stored list, so the reference and the calculation use the same foods.
        viewModel.loadDayCalories(foodLogs, foodsRef.element)
    }
}
