/*
 * Groups the food logs by day using whatever foods the shared ref holds when it is invoked.
 */
package app.hilt.meallist

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel

class FoodsSaveAction(
    private val viewModel: MealListViewModel,
    private val foodLogs: MutableList<FoodLog>?,
    private val foodsRef: kotlin.jvm.internal.Ref.ObjectRef<MutableList<Food>?>
) : () -> Unit {
    override fun invoke() {
        // The ref is read at call time and may still be null if no foods were stored before this
        // runs.
        viewModel.groupLogsByDay(foodLogs, foodsRef.element)
    }
}
