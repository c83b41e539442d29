package app.blog.async

import android.util.Log
import app.blog.repository.BlogRepository
import app.blog.repository.BlogView
import app.dispatch2.BooleanCallback
import app.dispatch3.StringArgAction
import app.dispatch3.SwitchTaskE
import app.hilt.waterhistory.CallbackDispatcher
import app.util.callback.TypedFunction
import com.example.karafslitycs.syncData.SyncDataDispatcher
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import mvp.BasePresenter
import params.BlogPostsParams

/**
 * The BlogView methods here mostly wrap the call in an action and dispatch it. onPostAction and
 * showUserSuggestions instead call the attached view directly.
 */
class BlogPresenter(private var blogIntractorAbstraction: BlogRepository) : BasePresenter<BlogView>(), BlogView {
    // Never assigned, so subscriptions are not collected.
    internal val disposable: io.reactivex.disposables.CompositeDisposable? = null

    /**
     * The outcome is handled only by ReportSyncCallback.INSTANCE, and nothing is reported back to
     * the view.
     */
    internal fun addReportForSync(id: String, type: String, text: String) {
        blogIntractorAbstraction.addReportForSync(id, type, text)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .d(ReportSyncCallback.INSTANCE)
                .j()
    }

    override fun setLoadingVisible(loading: Boolean) {
      dispatch(BooleanCallback(loading,2))
    }


    /**
     * This only clears the stored blog posts and passes no observer for the result.
     */
    fun loadCurrentUser() {
        blogIntractorAbstraction.clearBlogPosts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .g()
    }


    /**
     * This removes the post from the offline store only, with no observer passed.
     */
    fun deletePost(postId: String) {

        blogIntractorAbstraction.deleteOfflineBlogPost(postId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .g()
    }

    /**
     * The cookie goes to loginWithPhone. On success the returned token is dispatched through
     * showToast.
     */
    fun loginWithCookie(cookie: String) {
        blogIntractorAbstraction.loginWithPhone(cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object : io.reactivex.SingleObserver<ResponseBlogAuth> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.b(d)
                    }

                    override fun onError(e: Throwable) {
                        if (e is RetrofitException) {
                            val error = e.getErrorResponse(BaseResponse::class.java)
                            // The !! throws if the error body has no message.
                            showMessage(error.message!!)
                        } else {
                            // Failures that are not HTTP errors show a fixed fallback message.
                            showMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        }
                    }

                    override fun onSuccess(t: ResponseBlogAuth) {

                        showToast(t.token)
                    }
                })
    }

    fun loadFeedPosts() {
        blogIntractorAbstraction.getOfflineBlogPosts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object : io.reactivex.MaybeObserver<List<BlogPost>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.b(d)
                    }
                    override fun onComplete() {
                        // Completing without a value still shows a feed: an empty list with count
                        // 0.
                        showFeedPosts(ResponseBlogFeedPosts(mutableListOf(),0))
                    }

                    // Errors are only printed, and nothing is dispatched to the view.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSuccess(it: List<BlogPost>) {
                        // The count is the list size, so 3 cached posts give a count of 3.
                        showFeedPosts(ResponseBlogFeedPosts(it.toMutableList(),it.size))
                    }
                })
    }

    fun loadBlogPosts(serverBlogPostsParams: BlogPostsParams) {
        blogIntractorAbstraction.fetchBlogFeedPosts(serverBlogPostsParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object : io.reactivex.SingleObserver<ResponseBlogFeedPosts> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.b(d)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (e is RetrofitException) {
                            val error = e.getErrorResponse(BaseResponse::class.java)

                            // Feed errors are routed through updateLikeCount, which dispatches
                            // ErrorMessageDispatcher type 0. statusCode!! throws if the body has
                            // no code.
                            updateLikeCount(error.message!!, error.statusCode!!)
                        } else {
                            // Failures that are not HTTP errors are reported with status 500.
                            updateLikeCount("خطایی رخ داده است، لطفا دوباره تلاش کنید", 500)
                        }
                    }

                    override fun onSuccess(t: ResponseBlogFeedPosts) {

                        showFeedPosts(t)
                    }
                })
    }

    fun fetchUserDetail(token: String) {
        blogIntractorAbstraction.fetchBlogUserDetail(token = token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object : io.reactivex.SingleObserver<ResponseBlogUserDetail> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.b(d)
                    }

                    override fun onError(e: Throwable) {
                        if (e is RetrofitException) {
                            val error = e.getErrorResponse(BaseResponse::class.java)
                            // This logs the whole error body as JSON through Jackson.
                            Log.d("TAG", "onError: "+ ObjectMapper().writeValueAsString(error))
                            // statusCode may be null here, because onPostAction takes Int?.
                            onPostAction(error.message!!, error.statusCode)
                        } else {
                            onPostAction("خطایی رخ داده است، لطفا دوباره تلاش کنید", 500)
                        }
                    }

                    override fun onSuccess(t: ResponseBlogUserDetail) {
                        dispatch(UserDetailDispatcher(t,0))
                    }
                })
    }

    fun syncBlogPosts(blogPosts: List<BlogPost>) {
        blogIntractorAbstraction.insertBlogPosts(blogPosts)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object : io.reactivex.MaybeObserver<List<Long>> {

                    // onSuccess shows the loading state, while onComplete and onError hide it.
                    override fun onSuccess(t: List<Long>) {
                        setLoadingVisible(true)
                    }

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.b(d)
                    }

                    override fun onComplete() {
                        setLoadingVisible(false)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        setLoadingVisible(false)

                    }

                })
    }


    /**
     * Stores the like locally. On success it calls updatePostLike with invert true, whatever the
     * like argument was.
     */
    fun setPostLike(postId: String, like: Boolean) {
        blogIntractorAbstraction.addLikeToDb(postId, like)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object :io.reactivex.MaybeObserver<Long>{
                    override fun onSuccess(t: Long) {
                        updatePostLike(postId, true)
                    }

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.b(d)
                    }

                    override fun onComplete() {
                        // This dispatches the same releaser that hideProgress uses.
                        dispatch(SyncDataDispatcher.releaser)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
    }

    /**
     * invert is passed straight to the repository. PostLikeObserver passes false here, while
     * setPostLike passes true.
     */
    fun updatePostLike(postId: String, invert: Boolean) {
        blogIntractorAbstraction.setPostLike(postId, invert)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(object :io.reactivex.CompletableObserver{
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                       disposable?.b(d)
                    }

                    override fun onComplete() {
                        dispatch(SyncDataDispatcher.releaser)

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })

    }

    override fun showMessage(errorMessage: String) {
        dispatch(StringArgAction(errorMessage,8))
    }

    override fun showToast(token: String) {
        dispatch(StringArgAction(token,7))
    }

    override fun updateLikeCount(errorMessage: String, statusCode: Int) {
        // The argument order is message, then code, which selects ErrorMessageDispatcher's
        // constructor with fixed type 0.
        dispatch(ErrorMessageDispatcher(errorMessage,statusCode))
    }

    override fun showErrorMessage(message: String?) {
        // This is the same action code 9 that CookieLoginCompletableObserver uses for its fallback
        // message.
        dispatch(StringArgAction(message,9))
    }

    override fun showEmptyState() {
        dispatch(TypedFunction.FUNCTION_11)
    }

    override fun showFeedPosts(blogPosts: ResponseBlogFeedPosts) {
        dispatch(CallbackDispatcher(blogPosts))
    }

    override fun showLoginScreen() {
        dispatch(SwitchTaskE.instance14)
    }

    override fun showUserDetail(responseDetail: ResponseBlogUserDetail) {
        dispatch(UserDetailDispatcher(responseDetail,0))
    }

    override fun hideProgress() {
        dispatch(SyncDataDispatcher.releaser)
    }

    override fun detachView() {
        super.detachView()
    }

    /**
     * Does nothing when viewRef or the view it holds is null.
     */
    override fun onPostAction(errorMessage: String, statusCode: Int?) {
        viewRef?.get()?.onPostAction(errorMessage, statusCode)
    }

    /**
     * Null is forwarded as-is; SuggestionsSingleObserver sends null on error.
     */
    override fun showUserSuggestions(suggestions: ResponseTribuneUserSuggestions?) {
        viewRef?.get()?.showUserSuggestions(suggestions)
    }
}
