package app.blog.async

import app.dispatch3.StringArgAction
import app.util.callback.TypedFunction
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class CookieLoginCompletableObserver(private val presenter: BlogPresenter,private val cookie: String) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.dispatch(TypedFunction.FUNCTION_11)
        // The cookie value is used as the post id here, after the same FUNCTION_11 action that
        // showEmptyState dispatches.
        presenter.deletePost(cookie)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is RetrofitException) {
            val error = e.getErrorResponse(BaseResponse::class.java)
            presenter.showErrorMessage(error.message)
        } else {
            // Code 9 matches what showErrorMessage dispatches.
            presenter.dispatch(StringArgAction("خطایی رخ داده است، لطفا دوباره تلاش کنید",9))
        }
    }

}
