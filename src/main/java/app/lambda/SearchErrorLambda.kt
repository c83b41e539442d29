/*
 * Error callback for food search that passes the failed response and the view model's meal title
 * to setResponseMessage.
 */
package app.lambda

import app.ui.sheet.setResponseMessage

import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodViewModel
import ir.norrenix.diet.network.models.BaseResponse

class SearchErrorLambda(private val viewModel: SearchFoodViewModel) : (BaseResponse) -> Unit {

    override fun invoke(error: BaseResponse) {
        setResponseMessage(error, viewModel.mealTitle)
    }
}
