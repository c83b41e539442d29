/*
 * Relays the outcome of a Completable to TribuneUserProfilePresenter: completion hides the loading
 * indicator, and errors go to showStatusError.
 */
package app.profile

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class DeletePostObserver(val presenter: TribuneUserProfilePresenter) : io.reactivex.observers.DisposableCompletableObserver() {

    override fun onComplete() {
        presenter.hideLoading()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is RetrofitException) {
            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
            // The parsed message may be null and is passed on unchanged; any error that is not a
            // RetrofitException gets a fixed fallback text.
            presenter.showStatusError(errorResponse.message)
        } else
            presenter.showStatusError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
    }
}
