/*
 * Reports the result of an edit-post request to the presenter. On success it hides the progress
 * indicator; on failure it shows either the server's error message or a fixed fallback text.
 */
package tribune.edit

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import observers.ApiSingleObserver

class EditPostResponseObserver(private val presenter: TribuneEditPostPresenter) :
    ApiSingleObserver<BaseResponse>() {
    override fun onSuccess(t: BaseResponse) {
        presenter.hideProgress()
    }


    override fun onError(e: Throwable) {
        if (e is RetrofitException) {
            // The error body is parsed as a BaseResponse, and its message is passed on unchanged.
            val errorResponse =
                e.getErrorResponse(BaseResponse::class.java)
            presenter.showError(errorResponse.message)
        } else {
            presenter.showError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
        }
    }
}
