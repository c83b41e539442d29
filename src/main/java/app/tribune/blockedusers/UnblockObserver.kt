/*
 * Reacts to the blockUser request started in UserSearchConsumer. On success it clears the list
 * through the presenter. On failure it shows the server's BaseResponse message for a
 * RetrofitException, or a fixed fallback text otherwise.
 */
package app.tribune.blockedusers

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class UnblockObserver(val presenter:BlockedUsersPresenter):io.reactivex.observers.DisposableCompletableObserver(){
    override fun onComplete() {
        presenter.clearBlockedUsers()

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()

        if (e is RetrofitException) {
            e.getErrorResponse(BaseResponse::class.java).message.run { presenter.showError(this) }
        } else {
            "خطایی رخ داده است، لطفا دوباره تلاش کنید".run(presenter::showError)

        }
    }

}
