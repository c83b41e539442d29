package app.blog.postdetail

import app.dispatch2.SwitchAdapter
import app.dispatch3.StringArgAction
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

internal class ViewStateErrorObserver(private val presenter: PostDetailPresenter) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.performAction(SwitchAdapter.COMPLETION_ACTION)
    }

    /**
     * Retrofit errors pass the server message, which may be null, to setAvatar; other errors
     * dispatch a generic retry message.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is RetrofitException)
            presenter.setAvatar(e.getErrorResponse(BaseResponse::class.java).message)
        else
            presenter.performAction(StringArgAction("خطایی رخ داده است، لطفا دوباره تلاش کنید",16))
    }

}
