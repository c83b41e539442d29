/*
 * On a failure, shows the throwable's message, or its toString, in nameError and resets
 * selectedUnit to 0.
 */
package app.zenvezo

import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel

class FoodErrorHandler(private val viewModel: CreateZenveZoViewModel) : (Throwable)->Unit {
    override fun invoke(p1: Throwable) {
        ErrorMessages.showError(p1,viewModel.nameError)
        viewModel.selectedUnit.value=0
    }
}
