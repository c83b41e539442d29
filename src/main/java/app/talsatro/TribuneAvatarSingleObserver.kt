/*
 * Relays the result of an avatar request to TribuneUserDetailPresenter: each subscription is added
 * to the presenter's disposable so detachView() can cancel it, a successful response reaches the
 * view wrapped in a CallbackDispatcher, and failures are reported through showFailure with code 0.
 */
package app.talsatro

import io.reactivex.SingleObserver
import app.hilt.waterhistory.CallbackDispatcher
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class TribuneAvatarSingleObserver (private val presenter:TribuneUserDetailPresenter):SingleObserver<ResponseBlogUserAvatar>{
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        // If the presenter's disposable is null, the subscription is not tracked and cannot be
        // cancelled from the presenter.
        presenter.disposable?.add(d)
    }

    override fun onSuccess(response: ResponseBlogUserAvatar) {
       presenter.runViewAction(CallbackDispatcher(response))
    }

    override fun onError(e: Throwable) {
        // Errors go to showFailure (kind 2), not showApiError (kind 3). The generic text is
        // shown when the body has no message.
        if (e is RetrofitException) {
            presenter.showFailure(0, e.getErrorResponse(BaseResponse::class.java).message
                ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
        } else {
            presenter.showFailure(0, "خطایی رخ داده است، لطفا دوباره تلاش کنید")
        }
    }

}
