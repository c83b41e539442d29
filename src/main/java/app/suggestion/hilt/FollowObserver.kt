/*
 * Receives the result of a follow request: success sends the presenter's TAG15 view action, which
 * hideLoading also sends, and failure shows a message.
 */
package app.suggestion.hilt

import app.callbacks.StringActionConsumer
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import app.serialization.TaggedDispatcher

class FollowObserver(private val presenter: TribuneUserSuggestionPresenter) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.runViewAction(TaggedDispatcher.TAG15)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is RetrofitException) {
            val error: BaseResponse = e.getErrorResponse(BaseResponse::class.java)
            // A RetrofitException is parsed into a BaseResponse whose message goes out through
            // showEmptyState; any other error sends a fixed message with the same code 2.
            presenter.showEmptyState(error.message)
        } else {
            presenter.runViewAction(StringActionConsumer("خطایی رخ داده است، لطفا دوباره تلاش کنید", 2))
        }
    }
}
