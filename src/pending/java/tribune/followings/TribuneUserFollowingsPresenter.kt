package tribune.followings

import app.callbacks.StringActionConsumer
import app.dispatch.ViewActions
import app.hilt.waterhistory.CallbackDispatcher
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import tribune.follow.FollowingsRepository
import tribune.follow.FollowingsView

class TribuneUserFollowingsPresenter(val tribuneUserFollowingsIntractorAbstraction: FollowingsRepository) :
    com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<FollowingsView>(), FollowingsView {
    override fun showMessage(message: String?) {
        u(StringActionConsumer(message, 11))
    }

    override fun hideLoading() {
        u(ViewActions.HIDE_LOADING)
    }

    override fun showError(message: String?) {
        u(StringActionConsumer(message, 10))
    }

    override fun showFollowings(data: ResponseTribuneUserFollowings) {
        u(CallbackDispatcher(data))
    }

    /**
     * offset is forwarded unchanged. Callers pass 0 first and then itemCount / 30, with limit 30.
     */
    fun loadFollowings(token: String, userId: String, offset: Int, limit: Int) {
        tribuneUserFollowingsIntractorAbstraction.getFollowings(token, userId, offset, limit)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            // results are delivered on the main thread
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserFollowings>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Both branches end on the error path with code 10. A server error supplies
                    // its own message, and any other failure uses fixed text.
                    if (e is RetrofitException) {
                        val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                        this@TribuneUserFollowingsPresenter.showError(errorResponse.message)
                    } else {
                        this@TribuneUserFollowingsPresenter.u(
                            StringActionConsumer("خطایی رخ داده است، لطفا دوباره تلاش کنید", 10)
                        )
                    }
                }

                override fun onSuccess(t: ResponseTribuneUserFollowings) {
                    // A successful response is wrapped exactly as showFollowings wraps it.
                    this@TribuneUserFollowingsPresenter.u(
                        CallbackDispatcher(t)
                    )
                }
            })
    }
}
