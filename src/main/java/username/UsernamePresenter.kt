/*
 * Presenter that also implements the view interface, so each view method just forwards to the
 * attached view and does nothing when none is attached. saveUserName and validateUserName run a
 * repository Completable on the io scheduler and deliver on the main thread. Each subscription
 * goes into a CompositeDisposable that destroy disposes. A save ends in goBack or showInfo, and a
 * validation in hideLoading or showError. Failures carry the server's message for a
 * RetrofitException and a fixed message otherwise.
 */
package username

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import tribune.view.FoodLogView
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import blog3.BlogUserRepository

class UsernamePresenter constructor(private val interactor: BlogUserRepository) :
    MvpBasePresenter<FoodLogView>(), FoodLogView {
    private var disposables: CompositeDisposable? =
        CompositeDisposable()

    override fun showError(code: Int, message: String?) {
        ifViewAttached { view -> view.showError(code, message) }
    }

    override fun hideLoading() {
        ifViewAttached { view -> view.hideLoading() }
    }

    override fun showInfo(code: Int, message: String?) {
        ifViewAttached { view -> view.showInfo(code, message) }
    }

    override fun destroy() {
        super.destroy()
        // After dispose, the CompositeDisposable disposes any subscription added later at once, so
        // requests started after destroy do not reach the view.
        if (disposables != null)
            disposables!!.dispose()
    }

    override fun goBack() {
        ifViewAttached { view -> view.goBack() }
    }

    fun saveUserName(token: String, userName: String) {
        interactor.updateUserDetail(
            token,
            IxsaBexParams(username = userName)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    disposables?.add(d)
                }

                override fun onComplete() {
                    ifViewAttached { view -> view.goBack() }
                }

                override fun onError(e: Throwable) {
                    // The error body is parsed as BaseResponse so its message can be shown.
                    if (e is RetrofitException) {
                        val response =
                            e.getErrorResponse(BaseResponse::class.java)
                        // Save failures go through showInfo, while validation failures below go
                        // through showError.
                        showInfo(0, response.message)
                    } else {
                        showInfo(0, "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }
                }
            })
    }

    fun validateUserName(token: String, userName: String) {
        interactor.blogValidateUserName(
            token,
            userName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    disposables?.add(d)
                }

                // Success only signals that the name passed validation; nothing is saved here.
                override fun onComplete() {
                    ifViewAttached { view -> view.hideLoading() }
                }

                override fun onError(e: Throwable) {
                    if (e is RetrofitException) {
                        val response =
                            e.getErrorResponse(BaseResponse::class.java)
                        showError(0, response.message)
                    } else {
                        showError(0, "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }
                }
            })
    }
}
