/*
 * Fetches one page of a user's followers from TribuneFollowersSource on the IO scheduler and hands
 * the outcome back on the Android main thread. The presenter also implements the view interface,
 * so the observer calls the presenter's own showFollowers and showFollowersError. Those forward to
 * the attached view only when one is attached, so a result that arrives after detach is dropped. A
 * failure becomes a message: the server's error message for a RetrofitException, otherwise a fixed
 * fallback text.
 */
package tribune.followers4

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import tribune.followers2.TribuneFollowersSource
import tribune.followers2.TribuneFollowersView
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import java.util.Objects
import javax.inject.Inject

/**
 * The presenter implements TribuneFollowersView itself, passing each result to the attached view.
 */
class FollowersPresenter @Inject constructor(private val tribuneUserFollowersIntractorAbstraction: TribuneFollowersSource) : MvpBasePresenter<TribuneFollowersView>(), TribuneFollowersView {

    override fun showFollowersError(msg: String?) {
        ifViewAttached { it.showFollowersError(msg) }
    }

    override fun showFollowers(data: ResponseTribuneUserFollowers) {
        ifViewAttached { it.showFollowers(data) }
    }

    /**
     * Page and size go to the source unchanged. The fragment asks for page 0 with size 30 first,
     * and the scroll listener asks for later pages with the same size.
     */
    fun loadFollowers(token: String, userId: String, page: Int, size: Int) {
        val single = tribuneUserFollowersIntractorAbstraction.getFollowers(token, userId, page, size)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val observer = object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserFollowers>() {
                    override fun onSuccess(t: ResponseTribuneUserFollowers) {
                        showFollowers(t)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (e is RetrofitException) {
                            // The error body is parsed as BaseResponse, and only its message field
                            // reaches the view.
                            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                            showFollowersError(errorResponse.message)
                        } else {
                            // Any other throwable gets this fixed fallback text instead of a
                            // server message.
                            showFollowersError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        }
                    }
                }
        Objects.requireNonNull(observer, "observer is null")
        // Results are delivered on the scheduler above; non-fatal subscribe failures surface as an NPE
        try {
            // Subscribing starts the request, and onSuccess or onError then runs on the main
            // thread.
            single.observeOn(scheduler).subscribe(observer)
        } catch (npe: NullPointerException) {
            // A NullPointerException is rethrown as it is, so it is not wrapped a second time
            // below.
            throw npe
        } catch (throwable: Throwable) {
            // The original throwable is passed to Exceptions.throwIfFatal and kept as the cause of the new NPE, so
            // its stack trace isn't lost.
            io.reactivex.exceptions.Exceptions.throwIfFatal(throwable)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(throwable)
            throw failure
        }
    }
}
