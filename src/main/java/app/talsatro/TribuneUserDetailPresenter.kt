/*
 * Drives the user profile screen's network calls and turns their outcomes into view actions. Each
 * request runs on the io scheduler, is observed on the Android main thread, and registers its
 * Disposable in the shared disposable so detachView() can cancel pending work. The show* overrides
 * draw nothing themselves; each wraps its data in a dispatcher or action object with a numeric
 * kind and hands it to runViewAction. The observer classes in this package call these same methods
 * and add to the same disposable.
 */
package app.talsatro

import io.reactivex.SingleObserver
import app.blog.async.ErrorMessageDispatcher
import app.blog.async.UserDetailDispatcher
import ixsabex.IxsaBexView
import app.hilt.waterhistory.CallbackDispatcher
import app.dispatch3.DispatchHandler
import app.dispatch3.StringArgAction
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import mvp.BasePresenter
import blog3.BlogUserRepository

class TribuneUserDetailPresenter(tribuneProfileIntractorAbstraction: BlogUserRepository) : BasePresenter<IxsaBexView>(),
    IxsaBexView {

    var tribuneProfileInteractor: BlogUserRepository = tribuneProfileIntractorAbstraction

    /**
     * Created at construction; detachView() disposes it but leaves the reference set.
     */
    var disposable: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    /**
     * Disposing after super.detachView() cancels every request still in flight; because the same
     * CompositeDisposable is kept, any subscription added to it later is disposed at once.
     */
    override fun detachView() {
        super.detachView()
        disposable?.dispose()
    }



    fun loginWithCookie(cookie: String) {
        tribuneProfileInteractor.login(cookie)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<ResponseBlogAuth>{
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposable?.add(d)
                }

                override fun onSuccess(result: ResponseBlogAuth) {
                    // The auth token from a successful login goes to showToast, which forwards it
                    // as a string action of kind 21.
                    showToast(result.token)
                }

                override fun onError(e: Throwable) {
                    if (e is RetrofitException) {
                        // Falls back to the generic message when the error body carries no message.
                        showMessage(e.getErrorResponse(BaseResponse::class.java).message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    } else {
                        showMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }
                }

            })
    }

    fun fetchDetailByToken(bearer: String) {
        tribuneProfileInteractor.getBlogUser(bearer)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<ResponseBlogUserDetail>{
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposable?.add(d)
                }

                override fun onSuccess(result: ResponseBlogUserDetail) {
                    // Builds the same action as showUserDetail, dispatched directly instead of
                    // through the override.
                    runViewAction(UserDetailDispatcher(result, 2))
                }

                override fun onError(e: Throwable) {
                    if (e is RetrofitException) {
                        // Failures here use showNameError (kind 23), unlike loginWithCookie, which
                        // reports through showMessage (kind 22).
                        showNameError(e.getErrorResponse(BaseResponse::class.java).message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    } else {
                        showNameError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }
                }

            })
    }

    override fun showToast(token: String) {
        runViewAction(StringArgAction(token, 21))
    }

    override fun showAvatar(response: ResponseBlogUserAvatar) {
      runViewAction(CallbackDispatcher(response))
    }

    override fun showMessage(errorMessage: String) {
        runViewAction(StringArgAction(errorMessage, 22))
    }

    override fun showNameError(errorMessage: String) {
        runViewAction(StringArgAction(errorMessage, 23))
    }

    override fun showUserDetail(responseDetail: ResponseBlogUserDetail) {
        runViewAction(UserDetailDispatcher(responseDetail, 2))

    }


    /**
     * params may be null and is passed to CallbackDispatcher unchanged.
     */
    override fun showProfileSettings(params: IxsaBexParams?) {

        runViewAction(CallbackDispatcher(params))
    }

    override fun showApiError(code: Int, errorMessage: String?) {
        // A null message becomes an empty string so the dispatcher always receives text; kind 3
        // separates API errors from failures, which use kind 2 below.
        runViewAction(ErrorMessageDispatcher( code, errorMessage ?: "", 3))
    }

    override fun showFailure(code: Int, errorMessage: String?) {
        runViewAction(ErrorMessageDispatcher( code, errorMessage ?: "", 2))

    }

    override fun hideProgress() {

        // Sends the same DispatchHandler.HIDE_PROGRESS action the completable observer uses on
        // completion.
        runViewAction(DispatchHandler.HIDE_PROGRESS)
    }




}
