/*
 * Sits between the followings fragment and FollowingsRepository. loadFollowings fetches a page on
 * an IO thread and, on the main thread, hands the result or an error message to the view. The
 * FollowingsView methods it implements only forward to the attached view, so calls made after the
 * view detaches are dropped. CancelFollowListener also reaches the repository through this
 * presenter to send unfollow requests.
 */
package tribune.followings

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import tribune.follow.FollowingsRepository
import tribune.follow.FollowingsView

class TribuneUserFollowingsPresenter(val tribuneUserFollowingsIntractorAbstraction: FollowingsRepository) :
    com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<FollowingsView>(), FollowingsView {
    override fun showMessage(message: String?) {
        ifViewAttached { it.showMessage(message) }
    }

    override fun hideLoading() {
        ifViewAttached { it.hideLoading() }
    }

    override fun showError(message: String?) {
        ifViewAttached { it.showError(message) }
    }

    override fun showFollowings(data: ResponseTribuneUserFollowings) {
        ifViewAttached { it.showFollowings(data) }
    }

    /**
     * The fragment passes offset 0 first, then the scroll listener passes the adapter's item count
     * divided by 30, with a limit of 30 each time.
     */
    fun loadFollowings(token: String, userId: String, offset: Int, limit: Int) {
        tribuneUserFollowingsIntractorAbstraction.getFollowings(token, userId, offset, limit)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            // results are delivered on the main thread
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserFollowings>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Both branches end in showError. A server error supplies its own message, and
                    // any other failure uses fixed text.
                    if (e is RetrofitException) {
                        val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                        this@TribuneUserFollowingsPresenter.showError(errorResponse.message)
                    } else {
                        this@TribuneUserFollowingsPresenter.showError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }
                }

                override fun onSuccess(t: ResponseTribuneUserFollowings) {
                    // Routing through the presenter's own showFollowings drops the result if the
                    // view detached while the request was running.
                    this@TribuneUserFollowingsPresenter.showFollowings(t)
                }
            })
    }
}
