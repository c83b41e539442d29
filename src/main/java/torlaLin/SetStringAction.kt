/*
 * Publishes a received string unchanged as the view model's diet name text.
 */
package torlaLin

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

internal class SetStringAction( private val viewModel: TorlaLinViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.dietNameText.setValue(it)
    }

}
