/*
 * A presenter for the activity log screen that also implements FollowersView, so each result it
 * receives is passed on to the attached view through runViewAction. loadActivityLogs and
 * updateFollowStatus subscribe to repository calls on the io scheduler and observe on the main
 * thread. On success they forward to showActivityLogs or hideProgress. On failure they show the
 * message from the server's error body for a RetrofitException, or fixed text otherwise.
 */
package app.tribune.useractivity

import app.tribune.followers.FollowersRepository
import app.tribune.followers.FollowersView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import mvp.BasePresenter

class TribuneUserActivityLogPresenter(val tribuneUserActivityLogIntractorAbstraction: FollowersRepository) :
    BasePresenter<FollowersView>(), FollowersView {
    override fun showFollowStatus(message: String?) {
        runViewAction { it.showFollowStatus(message) }
    }


    override fun showFollowers(data: ResponseTribuneUserFollowers) {
        // Wrapping the data in FollowersConsumer with getFollowers (0) makes the attached view
        // receive it as FollowersView.showFollowers.
        runViewAction(FollowersConsumer(data, ActivityLogConstants.getFollowers))
    }

    override fun showActivityLogs(data: ResponseTribuneUserActivityLogs) {
        runViewAction { it.showActivityLogs(data) }
    }

    override fun showMessage(message: String?) {
        runViewAction { it.showMessage(message) }
    }

    override fun showErrorMessage(message: String?) {
        runViewAction { it.showErrorMessage(message) }
    }


    override fun hideProgress() {
        runViewAction { it.hideProgress() }
    }

    /**
     * token, skip and limit go unchanged to getActivityLogs. The refresh click passes skip 0 and
     * limit 30.
     */
    fun loadActivityLogs(token: String, skip: Int, limit: Int) {
        tribuneUserActivityLogIntractorAbstraction.getActivityLogs(token, skip, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<ResponseTribuneUserActivityLogs>() {
                override fun onSuccess(t: ResponseTribuneUserActivityLogs) {
                    // This calls the presenter's own override, which forwards the result to the
                    // view through runViewAction.
                    showActivityLogs(t)
                }

                // A RetrofitException shows the server's error-body message. Any other failure
                // shows the fixed text the same way.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    when (e) {
                        is RetrofitException -> showErrorMessage(
                            e.getErrorResponse(BaseResponse::class.java).message
                        )
                        else -> showErrorMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }
                }
            })
    }

    /**
     * status is sent as given. ActivityLogConsumer passes the lowercased FollowStatus name, such
     * as "none" or "blocked".
     */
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
                    // hideProgress is the only view call made on success, so the view gets no
                    // other confirmation from here.
                    hideProgress()
                }

                // Failures are shown through showMessage, whereas loadActivityLogs reports through
                // showErrorMessage.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    when (e) {
                        is RetrofitException -> showMessage(
                            e.getErrorResponse(BaseResponse::class.java).message
                        )
                        else -> showMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }
                }

            })
    }
}
