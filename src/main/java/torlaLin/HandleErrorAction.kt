/*
 * Posts the same error, cast to Exception, through ErrorPoster to both the view model's day error
 * and meals error targets.
 */
package torlaLin

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel
import home.kitchenshopping.ErrorPoster

class HandleErrorAction(
  private val viewModel: TorlaLinViewModel
): (Throwable) -> Unit {

  override fun invoke(e: Throwable) {
    ErrorPoster.postErrorMessage(
      e as Exception,
      viewModel.dayErrorMessage
    )
    ErrorPoster.postErrorMessage(
      e,
      viewModel.mealsErrorText
    )
  }

}
