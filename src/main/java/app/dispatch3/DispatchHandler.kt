package app.dispatch3

import ixsabex.IxsaBexView
import mvp.BasePresenter

/**
 * A call on the attached view picked by `kind`. The app sends only HIDE_PROGRESS (the tribune-profile
 * editor, IxsaBexView); the library lambdas R8 merged into this class stand in their libraries.
 */
class DispatchHandler(@JvmField val kind: Int) : BasePresenter.ViewAction<Any> {

  companion object {
    @JvmField
    val HIDE_PROGRESS = DispatchHandler(0)
  }

  override fun run(view  : Any) {
    (view as IxsaBexView).hideProgress()
  }
}
