package torlaLin

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel
import app.zenvezo.showError

class HandleErrorAction(
  private val viewModel: TorlaLinViewModel
): (Throwable) -> Unit {

  /**
   * The same error is shown in both the day and meals message holders.
   */
  override fun invoke(e: Throwable) {
    showError(
      e,
      viewModel.dayErrorMessage
    )
    showError(
      e,
      viewModel.mealsErrorText
    )
  }

}
