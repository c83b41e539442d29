/*
 * Only sets isFoodSaved to true, a direct LiveData write that needs the main thread.
 */
package app.zenvezo

import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel

class ShowProgressAction(private val viewModel:CreateZenveZoViewModel) : ()->Unit {
    override fun invoke() {
        viewModel.isFoodSaved.value=true
    }
}
