/*
 * Drives the tribune user profile screen: each public action calls one TribuneRepository method,
 * runs it on the RxJava IO scheduler and delivers the result on the Android main thread. The
 * presenter also implements TribuneProfileView itself, so its callbacks call its own show and hide
 * methods, and each of those forwards to the view through ifViewAttached. The observer classes in
 * this package call back into addLikeForSync, addReportForSync and likePostInDb.
 */
package app.profile

import android.util.Log
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import mvp.BasePresenter
import app.tribune.TribuneProfileView
import app.tribune.TribuneRepository
import app.blog.postdetail.NoOpConsumer

/**
 * The repository is the only constructor dependency, and every request goes through it.
 */
class TribuneUserProfilePresenter(val tribuneUserProfileIntractorAbstraction: TribuneRepository) :
    BasePresenter<TribuneProfileView>(), TribuneProfileView {

    /**
     * Writes the like state through addLikeToDb and reports the result to a LikePostObserver built
     * with this presenter and post id. LikeSyncObserver and UnlikeSyncObserver call this when
     * their own request fails.
     */
    fun addLikeForSync(postId: String, isLiked: Boolean) {
        tribuneUserProfileIntractorAbstraction.addLikeToDb(postId, isLiked)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LikePostObserver(this, postId))
    }

    /**
     * Stores a report through addReportToDb; ReportSyncObserver calls this with target "post" when
     * its own request fails. On success NoOpConsumer.ONE_INSTANCE runs and the success callback is
     * empty, and errors are only printed.
     */
    fun addReportForSync(postId: String, type: String, target: String) {
        tribuneUserProfileIntractorAbstraction.addReportToDb(postId, type, target)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(NoOpConsumer.ONE_INSTANCE)
            .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * Sets the liked flag through setBlogPostLiked, and LogErrorObserver only logs errors, so the
     * view is never told about the result.
     */
    fun likePostInDb(postId: String, isLiked: Boolean) {
        tribuneUserProfileIntractorAbstraction.setBlogPostLiked(postId, isLiked)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LogErrorObserver())
    }

    /**
     * Follows a user; on completion the view receives showLoading, and errors are reported through
     * showPostDeleted with the server's message or a fixed fallback.
     */
    fun follow(token:String,userId:String){
        tribuneUserProfileIntractorAbstraction.followUser(token,userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :io.reactivex.observers.DisposableCompletableObserver(){
                override fun onComplete() {
                    showLoading()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (e is RetrofitException) {
                        // The error body is parsed as BaseResponse to get its message, which may
                        // be null and is passed on as it is.
                        val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                        showPostDeleted(errorResponse.message)
                    } else
                        showPostDeleted("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                }
            })
    }

    /**
     * These view methods only forward to the view; the server callbacks in this class call them
     * rather than calling the view directly.
     */
    override fun showUserPosts(posts: ResponseTribuneUserPosts, filter: Boolean) {
        ifViewAttached { it.showUserPosts(posts, filter) }
    }

    override fun showUserProfile(user: ResponseTribuneUserProfile) {
        ifViewAttached { it.showUserProfile(user) }
    }

   /**
    * Exchanges a cookie for a blog auth token. The token from ResponseBlogAuth goes to the view
    * through showReportError, and failures go to showLikeError.
    */
   fun loginWithCookie(cookie:String){
        tribuneUserProfileIntractorAbstraction.getBlogAuthToken(cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.observers.DisposableSingleObserver<ResponseBlogAuth>() {
                    override fun onError(e: Throwable) {
                        if (e is RetrofitException) {
                            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                            // showLikeError takes a non-null String, so a null server message is
                            // replaced by the fallback text here.
                            showLikeError(errorResponse.message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        } else
                            showLikeError("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                    }

                    override fun onSuccess(t: ResponseBlogAuth) {
                        showReportError(t.token)
                    }
                })
    }
   /**
    * Fetches one page of a user's posts for the given page number and page size and shows it with
    * filter set to false; errors are shown through showBlockError.
    */
   fun loadPosts(token: String, userId: String, currentPage: Int, pageSize: Int){
       tribuneUserProfileIntractorAbstraction.getTribuneUserPosts(token,userId,currentPage, pageSize)
           .subscribeOn(io.reactivex.schedulers.Schedulers.io())
           .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
           .subscribe(object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserPosts>() {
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
     * Loads a profile by token, user id and name, and writes the name to the debug log first.
     * Success goes to showUserProfile and errors go to showFollowError.
     */
    fun loadUserProfile(token: String, userId: String, userName: String) {
        Log.d("TAG", "getUserProfile: $userName")
        tribuneUserProfileIntractorAbstraction.getTribuneUserProfile(token, userId, userName)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserProfile>() {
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
        ifViewAttached { it.showFollowError(errorMessage) }
    }

    override fun showBlockError(errorMessage: String?) {
        ifViewAttached { it.showBlockError(errorMessage) }
    }

    override fun showDeleteError(errorMessage: String?) {
        ifViewAttached { it.showDeleteError(errorMessage) }
    }

    /**
     * This error forwarder takes a non-null String, unlike the others.
     */
    override fun showLikeError(errorMessage:String){
        ifViewAttached { it.showLikeError(errorMessage) }
    }
    override fun showReportError(token: String?) {
        ifViewAttached { it.showReportError(token) }
    }
    override fun showStatusError(errorMessage: String?) {
        ifViewAttached { it.showStatusError(errorMessage) }
    }

    override fun hideLoading() {
        ifViewAttached { it.hideLoading() }
    }

    override fun showLoading() {
        ifViewAttached { it.showLoading() }
    }

    override fun showEmptyState() {
        ifViewAttached { it.showEmptyState() }
    }

    override fun showUserName(status: String) {
        ifViewAttached { it.showUserName(status) }
    }

    override fun showPostDeleted(msg:String?){
        ifViewAttached { it.showPostDeleted(msg) }
    }
    override fun showPostLiked(msg:String){
        ifViewAttached { it.showPostLiked(msg) }
    }

    /**
     * Changes the follow status; on completion the same status string is passed to showUserName,
     * and errors go to showDeleteError.
     */
    fun updateStatus(token: String, userId: String, status: String){
        tribuneUserProfileIntractorAbstraction.changeUserFollowStatus(token, userId, status)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :io.reactivex.observers.DisposableCompletableObserver(){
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
