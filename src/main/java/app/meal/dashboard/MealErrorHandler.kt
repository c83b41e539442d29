/*
 * Acts as an error callback: each throwable passed in has its message copied into the meal view
 * model's statusMessage, so a null message sets a null value.
 */
package app.meal.dashboard

import ir.norrenix.diet.main.dashboard.setting.view.meal.MealViewModel

class MealErrorHandler(
    val viewModel: MealViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.statusMessage.setValue(error.message)
    }
}
