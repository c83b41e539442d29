/*
 * Receives hashtag search results. Its subscription joins the presenter's disposables, and success
 * passes the tags on to the view.
 */
package app.blog.postdetail

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class TagSearchObserver(private val postDetailPresenter: PostDetailPresenter) :
    SingleObserver<ResponseGarleRenTags> {

    override fun onSubscribe(d: Disposable) {
        postDetailPresenter.disposables?.add(d)
    }

    override fun onSuccess(t: ResponseGarleRenTags) {
        // The view type 0 makes `TribuneTagsAction` treat the view as a `BlogPostView`.
        postDetailPresenter.runViewAction(
            TribuneTagsAction(t, 0)
        )
    }

    override fun onError(e: Throwable) {
        e.let {
            if ((it is RetrofitException)) {
                // For server errors, the body is parsed as `BaseResponse` and its message is
                // shown. A null message, or any other kind of failure, shows a fixed error text.
                val errorBody = it.getErrorResponse(BaseResponse::class.java)
                val message = errorBody.message
                postDetailPresenter.showToast(message ?: "خطا رخ داده است، لطفا دوباره تلاش کنید")
            } else {
                postDetailPresenter.showToast("خطا رخ داده است، لطفا دوباره تلاش کنید")
            }
        }
    }
}
