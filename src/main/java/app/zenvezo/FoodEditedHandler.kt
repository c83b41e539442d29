package app.zenvezo

import ir.norrenix.diet.application.App
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponseCreateZenveZo
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel
import app.diet.util.AnalyticsTracker

class FoodEditedHandler(private val viewModel: CreateZenveZoViewModel) :(ResponseCreateZenveZo)->Unit{
    override fun invoke(p1: ResponseCreateZenveZo) {
        // Same local update as creation: the edited food goes through addLocalZenveZo; only
        // the logged event name differs.
        viewModel.addLocalZenveZo(p1.food)
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_personal_food_edited")
    }
}
