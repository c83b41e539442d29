package app.blog.postdetail

import app.viewactions.SECOND_STATUS_ACTION
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

internal class SecondStatusMessageObserver(private val presenter: PostDetailPresenter) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.let { it.b(d) }
    }

    override fun onComplete() {
        presenter.performAction(SECOND_STATUS_ACTION)
    }

    /**
     * Errors go to openPost: the server message for Retrofit failures, which must be non-null,
     * otherwise a generic retry message.
     */
    override fun onError(e: Throwable) {
        if (e is RetrofitException)
            presenter.openPost(e.getErrorResponse(BaseResponse::class.java).message!!)
        else
            presenter.openPost("خطا رخ داده است، لطفا دوباره تلاش کنید")

    }
}
