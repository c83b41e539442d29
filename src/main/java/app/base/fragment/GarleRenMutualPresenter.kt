package app.base.fragment

import app.dispatch3.StringArgAction
import app.hilt.waterhistory.CallbackDispatcher
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual
import mvp.BasePresenter
import garleren.GarleRenSource
import garleren.GarleRenView

/**
 * Also implements GarleRenView, so observers can call it like a view. Each call is forwarded
 * only while a view is attached.
 */
class GarleRenMutualPresenter(
        searchIntractorAbstraction: GarleRenSource
) : BasePresenter<GarleRenView>(), GarleRenView {
    var interactor: GarleRenSource = searchIntractorAbstraction

    override fun showResults(responseTribune: ResponseGarleRenMutual) =
            runViewAction(CallbackDispatcher(responseTribune))

    override fun showError(message: String?) =
            runViewAction(StringArgAction(message, 28))
}
