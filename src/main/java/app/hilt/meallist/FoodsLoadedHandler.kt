/*
 * Takes loaded foods, stores a mutable copy in the shared ref, then groups the food logs by day
 * with that copy.
 */
package app.hilt.meallist

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel

class FoodsLoadedHandler(
    private val foodsRef: kotlin.jvm.internal.Ref.ObjectRef<MutableList<Food>?>,
    private val viewModel: MealListViewModel,
    private val foodLogs: MutableList<FoodLog>?
) : (List<Food>) -> Unit {
    override fun invoke(foods: List<Food>) {
        foodsRef.element = foods.toMutableList()
        // The foodLogs passed in at construction are used as they are, so a food log ref changed
        // after construction is not seen here.
        viewModel.groupLogsByDay(foodLogs, foodsRef.element)
    }
}
