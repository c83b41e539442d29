/*
 * Drives a blog post's detail screen by running repository calls and forwarding each outcome to
 * the attached BlogPostView. These calls cover the post, its comments, user detail, cookie login,
 * and local storage of likes, comments, replies and reports. Each request subscribes on the IO
 * scheduler and delivers on the Android main thread, so view methods run on the UI thread.
 * Subscriptions are collected in disposables, which detachView disposes, and the observer classes
 * of this package add to the same set. When a failure is a RetrofitException, its parsed message
 * is shown; any other failure shows a fixed fallback text.
 */
package app.blog.postdetail

import android.util.Log
import mvp.BasePresenter
import app.blog2.BlogPostView
import app.blog2.BlogRepository
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.network.models.blog.comment.ResponseComments
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class PostDetailPresenter(postDetailIntractorAbstraction: BlogRepository) :
        BasePresenter<BlogPostView>(), BlogPostView {

    /**
     * Public so code outside the presenter, such as the delete confirmation listener, can run
     * repository calls like deleteTribunePost directly.
     */
    val interactor: BlogRepository = postDetailIntractorAbstraction
    /**
     * Shared with the observer classes in this package, which add their subscriptions in
     * onSubscribe. It is never reassigned after detachView disposes it. A disposed
     * CompositeDisposable disposes any later addition at once, so requests started after detach
     * are cancelled as soon as they subscribe.
     */
    var disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    /**
     * This and the overrides below only forward to the attached view through BasePresenter's
     * helpers, which lets the observer classes treat the presenter as the view.
     */
    override fun showErrorMessage(errorMessage: String) {
        runViewAction { it.showErrorMessage(errorMessage) }
    }

    override fun showEmptyState() {
        runViewAction { it.showEmptyState() }
    }

    override fun showComments(response: ResponseComments) {
        runViewAction { it.showComments(response) }
    }

    override fun showPostTitle(errorMessage: String) {
        runViewAction { it.showPostTitle(errorMessage) }
    }

    override fun onRefreshComplete() {
        runViewAction { it.onRefreshComplete() }
    }

    override fun showPostDetail(data: ResponseBlogPostDetail) {
        runViewAction { it.showPostDetail(data) }
    }

    /**
     * Goes through ifViewAttached instead of runViewAction, as onAddCommentFailed and
     * onAddReplyFailed also do; statusCode may be null.
     */
    override fun setPostRating(errorMessage: String, statusCode: Int?) {
        ifViewAttached { it.setPostRating(errorMessage, statusCode) }
    }

    override fun addComment(postComment: PostComment) {
        runViewAction { it.addComment(postComment) }
    }

    override fun showToast(errorMessage: String) {
        runViewAction { it.showToast(errorMessage) }
    }

    override fun showTitle(message: String?) {
        runViewAction { it.showTitle(message) }
    }

    override fun onAddCommentFailed(errorMessage: String, id: Long) {
        ifViewAttached { it.onAddCommentFailed(errorMessage, id) }
    }

    override fun showSearchTags(responseTribune: ResponseGarleRenTags) {
        runViewAction { it.showSearchTags(responseTribune) }
    }

    override fun hideProgress() {
        runViewAction { it.hideProgress() }
    }

    override fun showProgress() {
        runViewAction { it.showProgress() }
    }

    override fun onAddReplyFailed(errorMessage: String, id: Long) {
        ifViewAttached { it.onAddReplyFailed(errorMessage, id) }
    }

    override fun clearComments() {
        runViewAction { it.clearComments() }
    }

    override fun openLink(token: String) {
        runViewAction { it.openLink(token) }
    }

    override fun addReply(reply: ReplyComment) {
        runViewAction { it.addReply(reply) }
    }

    override fun dismissDialog() {
        runViewAction { it.dismissDialog() }
    }

    override fun showSearchUsers(responseTribune: ResponseGarleRenUser) {
        runViewAction { it.showSearchUsers(responseTribune) }
    }

    override fun openTag(errorMessage: String) {
        runViewAction { it.openTag(errorMessage) }
    }

    override fun showCategory(message: String?) {
        runViewAction { it.showCategory(message) }
    }

    override fun setAvatar(avarUrl: String?) {
        runViewAction { it.setAvatar(avarUrl) }
    }

    override fun onLikeUpdated() {
        runViewAction { it.onLikeUpdated() }
    }

    override fun showReplyDeleteError(errorMessage: String) {
        runViewAction { it.showReplyDeleteError(errorMessage) }
    }

    override fun showUserDetail(responseDetail: ResponseBlogUserDetail) {
        runViewAction { it.showUserDetail(responseDetail) }
    }

    /**
     * Disposes whatever observers added to disposables.
     */
    override fun detachView() {
        disposables?.dispose()
    }

    /**
     * Keeps the DisposableSingleObserver returned by subscribeWith in disposables, whereas the
     * other loaders add theirs in onSubscribe. Either way, detachView cancels the request.
     */
    fun loadPostDetail(token: String, postId: String) {
        disposables?.add(interactor.getPostDetail(token, postId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<ResponseBlogPostDetail>() {
                    override fun onSuccess(response: ResponseBlogPostDetail) {
                        showPostDetail(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (e is RetrofitException) {
                            // getErrorResponse reads the error body as a BaseResponse. Its message
                            // reaches showCategory without a fallback, so it may be null here,
                            // unlike in the handlers below.
                            val response = e.getErrorResponse(BaseResponse::class.java)
                            showCategory(response.message)
                        } else {
                            // Any other exception gets the fixed fallback text.
                            showCategory("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        }
                    }
                }))
    }

    /**
     * Trades the cookie for a blog auth response. Its token goes to openLink, while any failure
     * message goes to showPostTitle.
     */
    fun loginWithCookie(cookie: String) {
        interactor.loginBlog(cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ResponseBlogAuth> {
                    override fun onSuccess(response: ResponseBlogAuth) {
                        openLink(response.token)
                    }

                    override fun onError(e: Throwable) {
                        if (e is RetrofitException) {
                            val response = e.getErrorResponse(BaseResponse::class.java)
                            // Uses the fixed text when the parsed body carries no message.
                            showPostTitle(response.message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        } else {
                            showPostTitle("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        }
                    }

                    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                        disposables?.add(disposable)
                    }
                })
    }

    /**
     * Fetches the user detail for token. Success reaches showUserDetail, and failure reaches
     * setPostRating with a message and a status code.
     */
    fun loadUserDetail(token: String) {
        interactor.getUserDetail(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ResponseBlogUserDetail> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposables?.add(d)
                    }

                    override fun onSuccess(response: ResponseBlogUserDetail) {
                        showUserDetail(response)
                    }
                    override fun onError(e: Throwable) {
                        if (e is RetrofitException) {
                            val response = e.getErrorResponse(BaseResponse::class.java)
                            // Serialises the parsed error with Jackson only to write it to the
                            // debug log.
                            val mapper = ObjectMapper()
                            val jsonString = mapper.writeValueAsString(response)
                            Log.d("TAG", "onError: $jsonString")

                            // Passes the server's statusCode, which may be null; for example, a
                            // body with statusCode 401 yields setPostRating(message, 401).
                            setPostRating(response.message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید", response.statusCode)
                        } else {
                            // Any other failure is reported as status 500, so this branch always
                            // supplies a code.
                            setPostRating("خطایی رخ داده است، لطفا دوباره تلاش کنید", 500)
                        }
                    }
                })
    }

    /**
     * skip (a start date) and limit page the results; sortKey (a comment to put first) may be
     * null. Failures are reported through openTag.
     */
    fun loadPostComments(token: String, postId: String, skip: String, limit: Int, sortKey: String?) {
        interactor.getComments(token, postId, skip, limit, sortKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ResponseComments> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposables?.add(d)
                    }

                    override fun onSuccess(response: ResponseComments) {
                        Log.d("TAG", "getPostComments:")
                        showComments(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (e is RetrofitException) {
                            val response = e.getErrorResponse(BaseResponse::class.java)
                            openTag(response.message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        } else {
                            openTag("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        }
                    }
                })
    }

    /**
     * Stores the comment with its date through saveComment for later sending, and
     * SavedCommentObserver receives the message text to act on the result.
     */
    fun addCommentForSync(token: String, postId: String, date: String, message: String) {
        interactor.saveComment(token, postId, date)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SavedCommentObserver(this, message))
    }

    /**
     * Reached from AddCommentReplyObserver.onError with the current timestamp and an empty
     * message. saveCommentReply stores the reply, and SavedReplyObserver handles the result.
     */
    fun addCommentReplyForSync(token: String, postId: String, commentId: String, date: String, message: String) {
        interactor.saveCommentReply(token, postId, commentId, date)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SavedReplyObserver(this, message))
    }

    /**
     * Reached from LikeCompletableObserver.onError with isLiked true. setLikeInDb records the
     * like, and PostLikeObserver gets postId and isLiked to handle the outcome.
     */
    fun addLikeForSync(postId: String, isLiked: Boolean) {
        interactor.setLikeInDb(postId, isLiked)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(PostLikeObserver(this, postId, isLiked))
    }

    /**
     * Reached from ReportCommentObserver and ReportReplyObserver with type "comment" or "reply".
     * NoOpConsumer.ZERO_INSTANCE runs on success before the empty handler, and errors are only
     * printed. The returned Disposable is not stored, so detachView does not cancel it.
     */
    fun addReportForSync(token: String, postId: String, type: String) {
        interactor.addReport(token, postId, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(NoOpConsumer.ZERO_INSTANCE)
                .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * Called by LikeCompletableObserver.onComplete once the server has accepted the like. The
     * local save result is ignored, errors are printed, and the Disposable is not kept.
     */
    fun likePostInDb(postId: String, isLiked: Boolean) {
        interactor.saveLike(postId, isLiked)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ }, { it.printStackTrace() })
    }
}
