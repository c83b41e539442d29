package tribune.edit

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import observers.ApiSingleObserver

/**
 * Sends tag search results to the presenter as suggestions.
 */
class TagsSearchObserver(private val presenter: TribuneEditPostPresenter) :
    ApiSingleObserver<ResponseGarleRenTags>() {
    override fun onSuccess(t: ResponseGarleRenTags) {
        presenter.showTagSuggestions(t)
    }

    override fun onError(e: Throwable) {
        if (e is RetrofitException) {
            val errorResponse: BaseResponse =
                e.getErrorResponse(BaseResponse::class.java)
            // The error body must carry a message; a null one throws here.
            presenter.showMessage(errorResponse.message!!)
        } else {
            // Non-Retrofit failures fall back to a fixed message.
            presenter.showMessage("خطا رخ داده است، لطفا دوباره تلاش کنید")
        }
    }
}
