/*
 * For an empty lookup result, sets calorieError to the same fixed message NotFoundResponseHandler
 * uses; otherwise passes only the first food to setFoodData.
 */
package app.zenvezo

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel

class FoodListResultHandler(private val viewModel: CreateZenveZoViewModel) : (List<Food>)->Unit{
    override fun invoke(p1: List<Food>) {
        if(p1.isEmpty())viewModel.calorieError.value="غذای مورد نظر پیدا نشد"
        else viewModel.setFoodData(p1[0])
    }
}
