package app.blog.postdetail

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

internal class StatusMessageObserver(private val presenter: PostDetailPresenter) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.let { it.add(d) }
    }

    override fun onComplete() {
        presenter.clearComments()
    }

    /**
     * Retrofit errors show the server message, or the generic one when the body has none; any other
     * error shows a generic retry message.
     */
    override fun onError(e: Throwable) {
        if (e is RetrofitException) {
            presenter.showErrorMessage(e.getErrorResponse(BaseResponse::class.java).message ?: "خطا رخ داده است، لطفا دوباره تلاش کنید")
        } else
            presenter.showErrorMessage("خطا رخ داده است، لطفا دوباره تلاش کنید")


    }
}
