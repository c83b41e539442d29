package app.talsatro

import io.reactivex.CompletableObserver
import app.dispatch3.DispatchHandler
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class TalsaTroCompletableObserver(private val presenter:TribuneUserDetailPresenter):CompletableObserver{
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        // d goes to the presenter's disposable, the same object detach() disposes. It is skipped
        // when disposable is null.
        presenter.disposable?.add(d)
    }

    override fun onComplete() {
        presenter.runViewAction(DispatchHandler.HIDE_PROGRESS)
    }

    override fun onError(e: Throwable) {
        // The server message comes from the error body, with the generic message used if it is missing. The code
        // is always 0.
        if (e is RetrofitException) {
            presenter.showApiError(0, e.getErrorResponse(BaseResponse::class.java).message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
        } else {
            presenter.showApiError(0, "خطایی رخ داده است، لطفا دوباره تلاش کنید")
        }
    }

}
