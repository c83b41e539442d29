/*
 * Sends a changed profile name to the blog user repository. Once the server accepts it, the
 * presenter copies the name into the locally stored registration params, logs an analytics event
 * and runs the register use case with those params. If that succeeds, the name is saved in
 * preferences, sent as a OneSignal tag, and the view is told through onSessionExpired. Every
 * failure from either call goes through onFailure, which hands an ErrorMessageDispatcher to
 * runViewAction.
 */
package app.registration.user

import mvp.BasePresenter
import app.blog.async.ErrorMessageDispatcher
import app.diet.util.AnalyticsTracker
import app.prefs.UserPreferences
import blog3.BlogAuthListener
import blog3.BlogUserRepository
import com.onesignal.OneSignal
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import user.usecase.RegisterUseCase

class TribuneProfilePresenter(
        var tribuneProfileIntractorAbstraction: BlogUserRepository,
        private val updateUserInfoUseCase: RegisterUseCase

) : BasePresenter<BlogAuthListener>(), BlogAuthListener {


    /**
     * A null message becomes an empty string, so the dispatcher always gets a non-null text along
     * with the request type.
     */
    override fun onFailure(typeRequest: Int, message: String?) {
        runViewAction(ErrorMessageDispatcher(typeRequest, message ?: "", 1))
    }

    override fun onSessionExpired() {
        runViewAction { it.onSessionExpired() }
    }

    /**
     * The update call runs on the io scheduler, and its outcome is observed on the Android main
     * thread.
     */
    fun updateName(token: String, ixsaBexParams: IxsaBexParams) {
        val completable = tribuneProfileIntractorAbstraction.updateUserDetail(token, ixsaBexParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val observer = object : io.reactivex.observers.DisposableCompletableObserver() {
            override fun onComplete() {
                // This branch runs only when the params carry a name; with a null name nothing is
                // stored and the view is notified straight away.
                ixsaBexParams.name?.apply {
                    val userPreferences = UserPreferences.getInstance(App.context)
                    val analitictUserInfo = userPreferences.getRegisterParams()
                    analitictUserInfo.name =
                            this
                    AnalyticsTracker.getInstance(App.context)?.logEvent("setting_name_changed")
                    // The arguments are a success callback, a failure callback, an empty callback
                    // and the updated params; a missing status code on failure is reported as 0.
                    updateUserInfoUseCase.execute({
                        UserPreferences.getInstance(App.context).setName(analitictUserInfo.name)
                        OneSignal.sendTag("name", analitictUserInfo.name)
                        runViewAction { it.onSessionExpired() }
                    }, {
                        onFailure(it.statusCode ?: 0, it.message)
                    }, {}, analitictUserInfo)
                }
                        ?: kotlin.run {
                            runViewAction { it.onSessionExpired() }
                        }
            }

            override fun onError(e: Throwable) {
                // For a Retrofit error, the body is parsed as BaseResponse and its message is
                // shown; both branches report request type 0.
                if (e is RetrofitException) {
                    val response = e.getErrorResponse(BaseResponse::class.java)
                    onFailure(0, response.message)
                } else {
                    // Any other error gets a fixed fallback message.
                    onFailure(0, "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
                }
            }
        }
        // Results are delivered on the given scheduler; a failure while subscribing goes to the
        // global error handler and is rethrown wrapped in a NullPointerException
        try {
            completable.observeOn(scheduler).subscribe(observer)
        } catch (npe: NullPointerException) {
            throw npe
        } catch (throwable: Throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(throwable)
            io.reactivex.plugins.RxJavaPlugins.onError(throwable)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(throwable)
            throw wrapped
        }
    }
}
