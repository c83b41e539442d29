/*
 * Acts as a no-argument callback that sets the meal view model's isSaving flag to true each time
 * it runs.
 */
package app.meal.dashboard

import ir.norrenix.diet.main.dashboard.setting.view.meal.MealViewModel

class MealLoadingSetter(
    val viewModel: MealViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.isSaving.setValue(true)
    }
}
