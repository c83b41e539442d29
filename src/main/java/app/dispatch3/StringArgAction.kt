package app.dispatch3

import garleren.GarleRenView
import ixsabex.IxsaBexView
import mvp.BasePresenter

/**
 * Hands one text to the attached view; `kind` picks the view call. Only the kinds the app's
 * presenters send are kept here (the library lambdas R8 merged into this class stand in their
 * libraries): 21/22/23 to the tribune-profile editor (IxsaBexView), 28 to the tag/user search
 * (GarleRenView).
 */
class StringArgAction(@JvmField val argument: String?, @JvmField val kind: Int) :
  BasePresenter.ViewAction<Any> {

  override fun run(view  : Any) {

    val value = argument
    // A view that does not match its kind fails the cast.
    when (kind) {
        21 -> (view as IxsaBexView).showToast(value!!)
        22 -> (view as IxsaBexView).showMessage(value!!)
        23 -> (view as IxsaBexView).showNameError(value!!)
        else -> (view as GarleRenView).showError(value)
      }
    }
}
