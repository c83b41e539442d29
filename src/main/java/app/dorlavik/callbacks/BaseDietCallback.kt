/*
 * Base contract extended by every diet callback here, adding overview display and start and retry
 * hooks to BaseView.
 */
package app.dorlavik.callbacks

import mvp.BaseView
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel

interface BaseDietCallback : BaseView {
    fun showOverview(overView: DorlaVikOverviewViewModel)
    fun onStart()
    fun onRetry()

}
