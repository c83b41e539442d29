/*
 * Runs after a remote delete succeeds: removes the food from the view model's local data, then
 * logs a deletion analytics event.
 */
package app.zenvezo

import ir.norrenix.diet.application.App
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel
import ir.norrenix.diet.network.models.BaseResponse
import app.diet.util.AnalyticsTracker

class DeleteFoodHandler(private val viewModel: CreateZenveZoViewModel) :(BaseResponse)->Unit{
    override fun invoke(p1: BaseResponse) {
        viewModel.deleteFoodLocal()
        // The ?. skips logging when getInstance returns null.
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_personal_food_deleted")
    }
}
