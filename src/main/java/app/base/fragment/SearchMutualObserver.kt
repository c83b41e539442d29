/*
 * Turns the single search result into presenter calls: a success hands the response to
 * runViewAction through CallbackDispatcher, while an error prints its trace and reports a message.
 */
package app.base.fragment

import app.dispatch3.StringArgAction
import app.hilt.waterhistory.CallbackDispatcher
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import observers.ApiSingleObserver

class SearchMutualObserver internal constructor(private val presenter: GarleRenMutualPresenter) :
    ApiSingleObserver<ResponseGarleRenMutual>() {
    override fun onSuccess(t: ResponseGarleRenMutual) {
        presenter.runViewAction(CallbackDispatcher(t))
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        when (e) {
            is RetrofitException -> {
                // A RetrofitException's error body is read as BaseResponse and its message goes to
                // showError; any other error sends a fixed message through StringArgAction.
                val errorResponse =
                    e.getErrorResponse(BaseResponse::class.java)
                presenter.showError(errorResponse.message)
            }
            else -> presenter.runViewAction(
                StringArgAction(
                    "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                    28
                )
            )
        }
    }
}
