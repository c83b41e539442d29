/*
 * Receives the outcome of an unfollow request and passes it to the presenter: completion calls
 * hideLoading, which removes the selected user from the list, and failure shows a toast message
 * instead.
 */
package tribune.followings

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class CancelFollowObserver(val presenter: TribuneUserFollowingsPresenter) :
    io.reactivex.observers.DisposableCompletableObserver() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is RetrofitException) {
            // The error body is parsed as BaseResponse so that the server's own message is shown.
            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
            presenter.showMessage(errorResponse.message)
        } else {
            presenter.showMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
        }
    }

    override fun onComplete() {
        presenter.hideLoading()
    }
}
