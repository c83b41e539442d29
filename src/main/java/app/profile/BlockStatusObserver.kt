/*
 * Relays the outcome of a Completable to TribuneUserProfilePresenter: completion shows the empty
 * state, and any error becomes a message for showPostLiked.
 */
package app.profile

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class BlockStatusObserver(val presenter: TribuneUserProfilePresenter) : io.reactivex.observers.DisposableCompletableObserver() {

    override fun onComplete() {
        presenter.showEmptyState()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is RetrofitException) {
            // The error body is parsed as BaseResponse, and a null message is turned into an empty
            // string before it reaches the view.
            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
            presenter.showPostLiked(errorResponse.message ?: "")
        } else
            presenter.showPostLiked("خطایی رخ داده است، لطفا دوباره تلاش کنید")
    }
}
