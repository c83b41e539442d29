package app.profile

import android.util.Log
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import app.base.BasePresenter
import app.tribune.TribuneProfileView
import app.tribune.TribuneRepository
import app.blog.postdetail.NoOpConsumer

/**
 * Also implements the view interface: each override only forwards to dispatch, so the callbacks
 * below call these methods rather than touching the view.
 */
class TribuneUserProfilePresenter(val tribuneUserProfileIntractorAbstraction: TribuneRepository) :
    BasePresenter<TribuneProfileView>(), TribuneProfileView {

    /**
     * Writes the like to the local store for later sync. LikePostObserver receives the outcome for
     * this postId.
     */
    fun addLikeForSync(postId: String, isLiked: Boolean) {
        tribuneUserProfileIntractorAbstraction.addLikeToDb(postId, isLiked)
            .l(io.reactivex.schedulers.Schedulers.io())
            .i(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(LikePostObserver(this, postId))
    }

    /**
     * Stores the report for later sync. The result goes to a no-op consumer, so nothing reaches
     * the view either way.
     */
    fun addReportForSync(postId: String, type: String, target: String) {
        tribuneUserProfileIntractorAbstraction.addReportToDb(postId, type, target)
            .l(io.reactivex.schedulers.Schedulers.io())
            .i(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .d(NoOpConsumer.ONE_INSTANCE)
            .j()
    }

    /**
     * Failures are only printed. The view is never told whether the local like flag was written.
     */
    fun likePostInDb(postId: String, isLiked: Boolean) {
        tribuneUserProfileIntractorAbstraction.setBlogPostLiked(postId, isLiked)
            .i(io.reactivex.schedulers.Schedulers.io())
            .f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(LogErrorObserver())
    }

    /**
     * Completion only triggers showLoading. Both error branches route their message through
     * showPostDeleted.
     */
    fun follow(token:String,userId:String){
        tribuneUserProfileIntractorAbstraction.followUser(token,userId)
            .i(io.reactivex.schedulers.Schedulers.io())
            .f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(object :io.reactivex.observers.DisposableCompletableObserver(){
                override fun onComplete() {
                    showLoading()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A RetrofitException carries an error body, parsed as BaseResponse to get the
                    // server's message. Any other throwable gets the fixed fallback text.
                    if (e is RetrofitException) {
                        val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                        showPostDeleted(errorResponse.message)
                    } else
                        showPostDeleted("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                }
            })
    }

    override fun showUserPosts(posts: ResponseTribuneUserPosts, filter: Boolean) {
        dispatch { it.showUserPosts(posts, filter) }
    }

    override fun showUserProfile(user: ResponseTribuneUserProfile) {
        dispatch { it.showUserProfile(user) }
    }

   /**
    * On success the returned token is passed to showReportError. Failures go to showLikeError.
    */
   fun loginWithCookie(cookie:String){
        tribuneUserProfileIntractorAbstraction.getBlogAuthToken(cookie)
                .j(io.reactivex.schedulers.Schedulers.io())
                .h(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object : io.reactivex.observers.DisposableSingleObserver<ResponseBlogAuth>() {
                    override fun onError(e: Throwable) {
                        if (e is RetrofitException) {
                            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                            showLikeError(errorResponse.message!!)
                        } else
                            showLikeError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }

                    override fun onSuccess(t: ResponseBlogAuth) {
                        showReportError(t.token)
                    }
                })
    }
   /**
    * currentPage and pageSize pass unchanged to the repository. Results are always shown with
    * filter set to false.
    */
   fun loadPosts(token: String, userId: String, currentPage: Int, pageSize: Int){
       tribuneUserProfileIntractorAbstraction.getTribuneUserPosts(token,userId,currentPage, pageSize)
           .j(io.reactivex.schedulers.Schedulers.io())
           .h(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
           .a(object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserPosts>() {
               override fun onError(e: Throwable) {
                   e.printStackTrace()
                   if (e is RetrofitException) {
                       val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                       showBlockError(errorResponse.message)
                   } else
                       showBlockError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
               }

               override fun onSuccess(t: ResponseTribuneUserPosts) {
                   showUserPosts(t,false)
               }
           })
   }

    /**
     * userName is logged and forwarded to the repository along with userId.
     */
    fun loadUserProfile(token: String, userId: String, userName: String) {
        Log.d("TAG", "getUserProfile: $userName")
        tribuneUserProfileIntractorAbstraction.getTribuneUserProfile(token, userId, userName)
            .j(io.reactivex.schedulers.Schedulers.io())
            .h(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserProfile>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (e is RetrofitException) {
                        val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                        showFollowError(errorResponse.message)
                    } else
                        showFollowError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                }

                override fun onSuccess(t: ResponseTribuneUserProfile) {
                    showUserProfile(t)
                }
            })
    }

    override fun showFollowError(errorMessage: String?) {
        dispatch { it.showFollowError(errorMessage) }
    }

    override fun showBlockError(errorMessage: String?) {
        dispatch { it.showBlockError(errorMessage) }
    }

    override fun showDeleteError(errorMessage: String?) {
        dispatch { it.showDeleteError(errorMessage) }
    }

    override fun showLikeError(errorMessage:String){
        dispatch { it.showLikeError(errorMessage) }
    }
    override fun showReportError(token: String) {
        dispatch { it.showReportError(token) }
    }
    override fun showStatusError(errorMessage: String?) {
        dispatch { it.showStatusError(errorMessage) }
    }

    override fun hideLoading() {
        dispatch { it.hideLoading() }
    }

    override fun showLoading() {
        dispatch { it.showLoading() }
    }

    override fun showEmptyState() {
        dispatch { it.showEmptyState() }
    }

    override fun showUserName(status: String) {
        dispatch { it.showUserName(status) }
    }

    override fun showPostDeleted(msg:String?){
        dispatch { it.showPostDeleted(msg) }
    }
    override fun showPostLiked(msg:String?){
        dispatch { it.showPostLiked(msg) }
    }

    /**
     * On completion the view receives the same status string that was sent, not a value read back
     * from the server. Failures go to showDeleteError.
     */
    fun updateStatus(token: String, userId: String, status: String){
        tribuneUserProfileIntractorAbstraction.changeUserFollowStatus(token, userId, status)
            .i(io.reactivex.schedulers.Schedulers.io())
            .f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(object :io.reactivex.observers.DisposableCompletableObserver(){
                override fun onComplete() {
                    showUserName(status)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (e is RetrofitException) {
                        val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                        showDeleteError(errorResponse.message)
                    } else
                        showDeleteError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                }
            })
    }
}
