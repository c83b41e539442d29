package app.blog.postdetail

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
        // show a fixed message the same way.
        if (e is RetrofitException) {
            val errorBody = e.getErrorResponse(BaseResponse::class.java)
            presenter.showTitle(errorBody.message)
        } else {
            presenter.showTitle("خطایی رخ داده است، لطفا دوباره تلاش کنید")
        }
    }

    override fun onSuccess(t: ResponseGarleRenUser) {
        // Mode 0 routes the users to a `BlogPostView`.
        presenter.runViewAction(TribuneUserAction(t, 0))
    }
}
