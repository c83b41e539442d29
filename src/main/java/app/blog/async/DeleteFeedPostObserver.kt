/*
 * Completable observer for deleting a feed post: on success it shows the empty state and then
 * deletes the stored copy through the presenter, and on failure it shows an error message.
 */
package app.blog.async

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class DeleteFeedPostObserver(private val presenter: BlogPresenter,private val cookie: String) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.showEmptyState()
        // The cookie value is used as the post id here, after showEmptyState.
        presenter.deletePost(cookie)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // A RetrofitException passes the error body's message, which may be null, to
        // showErrorMessage; any other error gets the fixed message.
        if (e is RetrofitException) {
            val error = e.getErrorResponse(BaseResponse::class.java)
            presenter.showErrorMessage(error.message)
        } else {
            presenter.showErrorMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
        }
    }

}
