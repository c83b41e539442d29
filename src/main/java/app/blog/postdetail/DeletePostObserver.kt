package app.blog.postdetail

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

internal class DeletePostObserver(private val presenter: PostDetailPresenter) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.showEmptyState()
    }

    /**
     * Retrofit errors pass the server message, which may be null, to setAvatar; other errors
     * pass a generic retry message.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is RetrofitException)
            presenter.setAvatar(e.getErrorResponse(BaseResponse::class.java).message)
        else
            presenter.setAvatar("خطایی رخ داده است، لطفا دوباره تلاش کنید")
    }

}
