/*
 * Fetches the users who liked a post from LikedPostsRepository and passes either the result or an
 * error message to the attached view. loadLikedPosts runs the request on the io scheduler and
 * switches to the main thread for the callbacks. Success goes to showLikedPosts and failure goes
 * to showError.
 */
package tribune.likedposts

import app.tribune.likes.LikedPostsRepository
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import io.reactivex.android.schedulers.AndroidSchedulers
import mvp.BasePresenter
import observers.ApiSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The presenter is also a view: showLikedPosts and showError forward to the attached view through
 * runViewAction.
 */
class TribuneLikedPostsPresenter(tribuneUserPostLikedIntractorAbstraction: LikedPostsRepository) : BasePresenter<TribuneLikedPostsView>(), TribuneLikedPostsView {

    val interactor: LikedPostsRepository = tribuneUserPostLikedIntractorAbstraction

    override fun showError(message: String?) {
        runViewAction { it.showError(message) }
    }

    override fun showLikedPosts(data: ResponseTribuneUserLikedPosts) {
        runViewAction {
            it.showLikedPosts(data)
        }
    }

    /**
     * offset and limit are passed to the repository unchanged. The callers in this package send a
     * page number as offset, with a limit of 30.
     */
    fun loadLikedPosts(token: String, postId: String, offset: Int, limit: Int) {
        interactor.getLikedPosts(token, postId, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSingleObserver<ResponseTribuneUserLikedPosts>() {
                override fun onSuccess(t: ResponseTribuneUserLikedPosts) {
                    showLikedPosts(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A RetrofitException is decoded into a BaseResponse so that the server's own
                    // message is shown. Any other failure shows a fixed fallback text.
                    when (e) {
                        is RetrofitException -> {
                            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                            showError(errorResponse.message)
                        }
                        else -> runViewAction { it.showError("خطایی رخ داده است، لطفا دوباره تلاش کنید") }
                    }
                }
            })
    }
}
