/*
 * Given a create response, hands its food to the view model's addLocalZenveZo, then logs a
 * creation analytics event if the tracker instance is non-null.
 */
package app.zenvezo

import ir.norrenix.diet.application.App
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponseCreateZenveZo
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel
import app.diet.util.AnalyticsTracker

class FoodCreatedHandler(private val viewModel: CreateZenveZoViewModel) :(ResponseCreateZenveZo)->Unit{
    override fun invoke(p1: ResponseCreateZenveZo) {
        viewModel.addLocalZenveZo(p1.food)
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_personal_food_created")
    }
}
