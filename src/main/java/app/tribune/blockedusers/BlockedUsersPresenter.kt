/*
 * Loads blocked users off the main thread and relays the results to the screen. The presenter also
 * implements TribuneBlockedUsersView, so observers call its own view methods, and each forwards to
 * the attached view only through ifViewAttached. With no view attached, the result is dropped.
 */
package app.tribune.blockedusers

import mvp.BasePresenter
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import tribune.blockedusers.TribuneBlockRepository
import tribune.blockedusers.TribuneBlockedUsersView

class BlockedUsersPresenter(tribuneUserBlockedAccountsIntractorAbstraction: TribuneBlockRepository) : BasePresenter<TribuneBlockedUsersView>(), TribuneBlockedUsersView {
    val interactor = tribuneUserBlockedAccountsIntractorAbstraction
    fun loadBlockedUsers(token:String,page:Int,limit:Int) {
        // The request runs on the io scheduler, and its callbacks are delivered on the Android
        // main thread.
        val single = interactor.getBlockedUsers(token,page,limit).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val observer = object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneBlockedUser>() {
            override fun onSuccess(t: ResponseTribuneBlockedUser) {
                showBlockedUsers(t)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()

                // A RetrofitException has its error body parsed as BaseResponse and that message
                // shown; any other error shows a fixed fallback text.
                if (e is RetrofitException) {
                    e.getErrorResponse(BaseResponse::class.java).message.run { showMessage(this) }
                } else {
                    "خطایی رخ داده است، لطفا دوباره تلاش کنید".run(::showMessage)

                }
            }

        }
        // A NullPointerException from subscribe is rethrown as is; throwIfFatal rethrows fatal
        // errors, and any other error becomes the cause of a new NullPointerException.
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (error: NullPointerException) {
            throw error
        } catch (error: Throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(error)
            throw NullPointerException("subscribeActual failed").apply { initCause(error) }
        }
    }

    override fun showBlockedUsers(data: ResponseTribuneBlockedUser){
        ifViewAttached { it.showBlockedUsers(data) }
    }

    override fun clearBlockedUsers() {
        ifViewAttached { it.clearBlockedUsers() }

    }

    override fun showError(message: String?) {
        ifViewAttached { it.showError(message) }
    }


    override fun showMessage(message: String?) {
        ifViewAttached { it.showMessage(message) }
    }

}
