/*
 * Single observer for the hashtag search request. It hands a successful response to
 * GarleRenPresenter, which forwards it to the attached view. On error, a RetrofitException yields
 * the message from its parsed error body, and any other throwable yields a fixed text. Both go
 * through presenter.showError.
 */
package blog.search

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class GarleRenObserver(val presenter: GarleRenPresenter) : io.reactivex.observers.DisposableSingleObserver<ResponseGarleRenTags>() {
    override fun onSuccess(responseHashtags: ResponseGarleRenTags) {
        presenter.showSearchTags(responseHashtags)
    }

    override fun onError(e: Throwable) {
        when (e) {
            is RetrofitException -> {
                val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                presenter.showError(errorResponse.message)
            }
            else -> {
                presenter.showError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
            }
        }
    }
}
