package app.tribune.useractivity

import app.tribune.followers.FollowersRepository
import app.tribune.followers.FollowersView
import app.callbacks.StringActionConsumer
import app.hilt.waterhistory.CallbackDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import mvp.BasePresenter

/**
 * Also implements FollowersView. Each view method forwards to the attached view through
 * runViewAction.
 */
class TribuneUserActivityLogPresenter(val tribuneUserActivityLogIntractorAbstraction: FollowersRepository) :
    BasePresenter<FollowersView>(), FollowersView {
    override fun showFollowStatus(message: String?) {
        // The integer selects the StringActionConsumer channel: 6 for follow status, 5 for plain
        // messages, 4 for errors. The fixed fallback texts below reuse these numbers.
        runViewAction(StringActionConsumer(message, 6))
    }


    override fun showFollowers(data: ResponseTribuneUserFollowers) {
        runViewAction(FollowersConsumer<FollowersView>(data, ActivityLogConstants.getFollowers))
    }

    override fun showActivityLogs(data: ResponseTribuneUserActivityLogs) {
        runViewAction(CallbackDispatcher(data))
    }

    override fun showMessage(message: String?) {
        runViewAction(StringActionConsumer(message, 5))
    }

    override fun showErrorMessage(message: String?) {
        runViewAction(StringActionConsumer(message, 4))
    }


    override fun hideProgress() {
        runViewAction(object : BasePresenter.ViewAction<FollowersView> {
            override fun accept(view: FollowersView) {
                view.hideProgress()
            }
        })
    }

    fun loadActivityLogs(token: String, skip: Int, limit: Int) {
        // Skip and limit pass through unchanged. The work runs on io and results arrive on the
        // main thread, where the view may be touched.
        tribuneUserActivityLogIntractorAbstraction.getActivityLogs(token, skip, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<ResponseTribuneUserActivityLogs>() {
                override fun onSuccess(t: ResponseTribuneUserActivityLogs) {
                    showActivityLogs(t)
                }

                // A RetrofitException shows the server's error-body message. Any other failure
                // shows the fixed text on channel 4, the same channel showErrorMessage uses.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    when (e) {
                        is RetrofitException -> showErrorMessage(
                            e.getErrorBodyAs(BaseResponse::class.java).message
                        )
                        else -> runViewAction(StringActionConsumer(
                            "خطایی رخ داده است، لطفا دوباره تلاش کنید",
                            4
                        ))
                    }
                }
            })
    }

    fun updateFollowStatus(
        token: String,
        userId: String,
        status: String
    ) {
        tribuneUserActivityLogIntractorAbstraction.changeFollowStatus(
            token,
            userId,
            status
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    // Success only hides the progress, and the list is not reloaded here.
                    hideProgress()
                }

                // Failures go to channel 5, like showMessage, whereas loadActivityLogs reports on
                // channel 4.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    when (e) {
                        is RetrofitException -> showMessage(
                            e.getErrorBodyAs(BaseResponse::class.java).message
                        )
                        else -> runViewAction(StringActionConsumer(
                            "خطایی رخ داده است، لطفا دوباره تلاش کنید",
                            5
                        ))
                    }
                }

            })
    }
}
