/*
 * Clears isSaveError and marks isFoodSaved true; direct value writes require the main thread.
 */
package app.zenvezo

import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel

class ResetStateAction(private val viewModel:CreateZenveZoViewModel) : ()->Unit {
    override fun invoke() {
        viewModel.isSaveError.value=false
        viewModel.isFoodSaved.value=true
    }
}
