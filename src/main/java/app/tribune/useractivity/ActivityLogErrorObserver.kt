package app.tribune.useractivity

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import io.reactivex.observers.DisposableSingleObserver

/**
 * On success it forwards followers to showFollowers. Failures go to showFollowStatus,
 * either as the server's error-body message or as fixed fallback text.
 */
class ActivityLogErrorObserver(val presenter: TribuneUserActivityLogPresenter) :
    DisposableSingleObserver<ResponseTribuneUserFollowers>() {
    override fun onSuccess(t: ResponseTribuneUserFollowers) {
        presenter.showFollowers(t)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        when (e) {
            is RetrofitException -> presenter.showFollowStatus(
                e.getErrorResponse(BaseResponse::class.java).message
            )
            else -> presenter.showFollowStatus("خطایی رخ داده است، لطفا دوباره تلاش کنید")
        }
    }
}
