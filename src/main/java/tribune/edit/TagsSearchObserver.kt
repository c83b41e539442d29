/*
 * Sends a tag search result to the presenter as tag suggestions. On failure it calls showMessage
 * rather than showError, using the server's message for a RetrofitException and a fixed text for
 * any other error.
 */
package tribune.edit

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import observers.ApiSingleObserver

class TagsSearchObserver(private val presenter: TribuneEditPostPresenter) :
    ApiSingleObserver<ResponseGarleRenTags>() {
    override fun onSuccess(t: ResponseGarleRenTags) {
        presenter.showTagSuggestions(t)
    }

    override fun onError(e: Throwable) {
        if (e is RetrofitException) {
            // The error body is read as a plain BaseResponse, not as the tag response type.
            val errorResponse: BaseResponse =
                e.getErrorResponse(BaseResponse::class.java)
            // An error body without a message falls back to the fixed message.
            presenter.showMessage(errorResponse.message ?: "خطا رخ داده است، لطفا دوباره تلاش کنید")
        } else {
            presenter.showMessage("خطا رخ داده است، لطفا دوباره تلاش کنید")
        }
    }
}
