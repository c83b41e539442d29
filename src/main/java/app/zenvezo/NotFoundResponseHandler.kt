/*
 * Ignores the response content and sets calorieError to the fixed message FoodListResultHandler
 * uses for an empty list.
 */
package app.zenvezo

import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel
import ir.norrenix.diet.network.models.BaseResponse

class NotFoundResponseHandler(private val viewModel: CreateZenveZoViewModel) :(BaseResponse)->Unit{
    override fun invoke(p1: BaseResponse) {
        viewModel.calorieError.value="غذای مورد نظر پیدا نشد"
    }

}
