/*
 * Invoking it sets the view model's isDietLoaded flag to true.
 */
package torlaLin

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel

class ShowLoadingAction(
  private val viewModel: TorlaLinViewModel
): () -> Unit {

  override fun invoke() {
    viewModel.isDietLoaded.setValue(true)
  }

}
