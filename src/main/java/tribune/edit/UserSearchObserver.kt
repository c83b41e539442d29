/*
 * Sends a user search result to the presenter as user suggestions. On failure it prints the stack
 * trace and passes either the server's error message or a fixed text to the presenter's
 * showSuccess.
 */
package tribune.edit

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import observers.ApiSingleObserver

class UserSearchObserver(private val presenter: TribuneEditPostPresenter) :
    ApiSingleObserver<ResponseGarleRenUser>() {
    override fun onSuccess(t: ResponseGarleRenUser) {
        presenter.showUserSuggestions(t)
    }

    override fun onError(e: Throwable) {
        // The stack trace is printed for every failure, before the message is chosen.
        e.printStackTrace()
        if (e is RetrofitException) {
            val errorResponse =
                e.getErrorResponse(BaseResponse::class.java)
            presenter.showSuccess(errorResponse.message)
        } else {
            presenter.showSuccess("خطایی رخ داده است، لطفا دوباره تلاش کنید")
        }
    }
}
