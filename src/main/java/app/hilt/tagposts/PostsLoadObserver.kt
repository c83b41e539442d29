/*
 * Reports a failed completable as a toast through the presenter. A RetrofitException shows the
 * message parsed from its error body, and any other error shows a fixed text. The stack trace is
 * printed first in both cases. Completion calls showLoading.
 */
package app.hilt.tagposts

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class PostsLoadObserver(val presenter: BlogPostsPresenter) : io.reactivex.observers.DisposableCompletableObserver(){


    override fun onError(e: Throwable) {
        e.printStackTrace()
        when (e) {
            is RetrofitException -> {
                val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                presenter.showToast(errorResponse.message)
            }
            else -> {
                presenter.showToast("خطایی رخ داده است، لطفا دوباره تلاش کنید")
            }
        }
    }

    override fun onComplete() {
        presenter.showLoading()
    }
}
