/*
 * Turns the outcome of the user search into presenter view actions. A success is wrapped in a
 * TribuneUserAction. Every failure ends as a StringActionConsumer of type 0, which calls
 * onSearchError on the view.
 */
package app.callbacks

import app.blog.postdetail.TribuneUserAction
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import observers.ApiSingleObserver

class SearchUserObserver(private val presenter: GarleRenUserPresenter) :
    ApiSingleObserver<ResponseGarleRenUser>() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
        // Retrofit failures carry a server body, whose message is shown. Any other error gets a
        // fixed message instead.
        if (e is RetrofitException) {
            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
            presenter.onSearchError(errorResponse.message)
        } else presenter.runViewAction(StringActionConsumer("خطایی رخ داده است، لطفا دوباره تلاش کنید", 0))
    }

    override fun onSuccess(responseGarleRen: ResponseGarleRenUser) {
        presenter.runViewAction(TribuneUserAction(responseGarleRen, 2))
    }
}
