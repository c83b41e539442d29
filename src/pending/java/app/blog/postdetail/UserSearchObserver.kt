package app.blog.postdetail

import app.dispatch3.StringArgAction
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import io.reactivex.observers.DisposableSingleObserver

class UserSearchObserver(private val presenter: PostDetailPresenter) :
    DisposableSingleObserver<ResponseGarleRenUser>() {

    /**
     * Unlike `TagSearchObserver`, this observer is not added to `presenter.disposables`.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        // Server errors are shown through `showTitle` with the server's message; other failures
        // dispatch a fixed message.
        if (e is RetrofitException) {
            val errorBody = e.getErrorResponse<BaseResponse>(BaseResponse::class.java)
            presenter.showTitle(errorBody.message)
        } else {
            presenter.dispatchAction(StringArgAction("خطایی رخ داده است، لطفا دوباره تلاش کنید", 18))
        }
    }

    override fun onSuccess(t: ResponseGarleRenUser) {
        // Mode 0 routes the users to a `BlogPostView`.
        presenter.dispatchAction(TribuneUserAction(t, 0))
    }
}
