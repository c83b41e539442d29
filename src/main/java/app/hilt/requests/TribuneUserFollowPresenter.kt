package app.hilt.requests

import app.tribune.follow.TribuneFollowView
import app.tribune.followers.FollowersRepository
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import mvp.BasePresenter

/**
 * The follow requests sent to the user: loads them page by page and accepts or rejects one. Each
 * view method forwards to the attached view.
 */
class TribuneUserFollowPresenter(val repository: FollowersRepository) :
    BasePresenter<TribuneFollowView>(), TribuneFollowView {

    override fun showError(message: String?) {
        runViewAction { it.showError(message) }
    }

    override fun hideProgress() {
        runViewAction { it.hideProgress() }
    }

    override fun showFollowers(followers: ResponseTribuneUserFollowers) {
        runViewAction { it.showFollowers(followers) }
    }

    override fun showEmptyMessage(message: String?) {
        runViewAction { it.showEmptyMessage(message) }
    }

    /**
     * Failures show the server's message (or a fixed retry text) with a retry on the first page.
     */
    fun loadFollowers(token: String, page: Int, limit: Int) {
        repository.getFollowers(token, page, limit)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserFollowers>() {
                override fun onSuccess(t: ResponseTribuneUserFollowers) {
                    showFollowers(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showEmptyMessage(errorMessage(e))
                }
            })
    }

    fun acceptFollowRequest(token: String?, userId: String) {
        changeStatus(token, userId, "accept")
    }

    fun declineFollowRequest(token: String?, userId: String) {
        changeStatus(token, userId, "reject")
    }

    /**
     * Completion hides the request's row (hideProgress); a failure only shows a toast. Without a
     * token nothing is sent.
     */
    private fun changeStatus(token: String?, userId: String, status: String) {
        if (token == null) return
        repository.changeFollowStatus(token, userId, status)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableCompletableObserver() {
                override fun onComplete() {
                    hideProgress()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showError(errorMessage(e))
                }
            })
    }

    private fun errorMessage(e: Throwable): String? =
        if (e is RetrofitException) e.getErrorResponse(BaseResponse::class.java).message
        else "خطایی رخ داده است، لطفا دوباره تلاش کنید"
}
