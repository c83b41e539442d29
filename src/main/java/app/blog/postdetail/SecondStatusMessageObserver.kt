package app.blog.postdetail

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

internal class SecondStatusMessageObserver(private val presenter: PostDetailPresenter) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.let { it.add(d) }
    }

    override fun onComplete() {
        presenter.hideProgress()
    }

    /**
     * Errors go to showReplyDeleteError: the server message for Retrofit failures when the body has one,
     * otherwise a generic retry message.
     */
    override fun onError(e: Throwable) {
        if (e is RetrofitException)
            presenter.showReplyDeleteError(e.getErrorResponse(BaseResponse::class.java).message ?: "خطا رخ داده است، لطفا دوباره تلاش کنید")
        else
            presenter.showReplyDeleteError("خطا رخ داده است، لطفا دوباره تلاش کنید")

    }
}
