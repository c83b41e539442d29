/*
 * Presenter that runs blog repository calls on the RxJava io scheduler, delivers their results on
 * the Android main thread, and turns them into calls on the attached BlogView. It also implements
 * BlogView, so its own observer callbacks and the helper observers in this package call its
 * forwarding methods, which hand work to runViewAction or ifViewAttached from BasePresenter. Most
 * subscriptions are added to the shared CompositeDisposable, which detachView clears before the
 * base class detaches. Retrofit failures are read as BaseResponse so the server message and status
 * code reach the view, with a fixed message as fallback.
 */
package app.blog.async

import android.util.Log
import app.blog.repository.BlogRepository
import app.blog.repository.BlogView
import app.blog.postdetail.NoOpConsumer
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

class BlogPresenter(val interactor: BlogRepository) : BasePresenter<BlogView>(), BlogView {
    // Collects subscriptions so they are cleared when the view detaches.
    internal val disposable: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    /**
     * Stores a report through the repository. The no-op success consumer and the empty success
     * lambda mean only an error has an effect, by printing its stack trace. The subscription is
     * not added to disposable, so detachView does not cancel it.
     */
    internal fun addReportForSync(id: String, type: String, text: String) {
        interactor.insertReport(id, type, text)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(NoOpConsumer.ZERO_INSTANCE)
                .subscribe({ }, { it.printStackTrace() })
    }

    override fun setLoadingVisible(loading: Boolean) {
      runViewAction { it.setLoadingVisible(loading) }
    }


    /**
     * Runs the repository's clearBlogPosts with no callbacks, so completion is silent and an error
     * goes to RxJava's global error handler; the Disposable is not kept, so detachView does not
     * stop it.
     */
    fun loadCurrentUser() {
        interactor.clearBlogPosts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe()
    }


    /**
     * Deletes the stored copy of one post by id, with the same callback-free subscription as
     * loadCurrentUser.
     */
    fun deletePost(postId: String) {

        interactor.deleteOfflineBlogPost(postId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe()
    }

    /**
     * Passes the cookie to the repository's loginWithPhone and, on success, shows the returned
     * token through showToast.
     */
    fun loginWithCookie(cookie: String) {
        interactor.loginWithPhone(cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ResponseBlogAuth> {
                    // Adding the subscription lets detachView cancel the login and drop its
                    // callbacks.
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.add(d)
                    }

                    // Only a RetrofitException carries an error body, which getErrorResponse reads
                    // as BaseResponse; any other failure gets the fixed message.
                    override fun onError(e: Throwable) {
                        if (e is RetrofitException) {
                            val error = e.getErrorResponse(BaseResponse::class.java)
                            // A missing message in the error body falls back to the fixed message.
                            showMessage(error.message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        } else {
                            showMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        }
                    }

                    override fun onSuccess(t: ResponseBlogAuth) {

                        showToast(t.token)
                    }
                })
    }

    /**
     * Reads the stored posts and shows them as a feed whose count equals the list size.
     */
    fun loadFeedPosts() {
        interactor.getOfflineBlogPosts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.MaybeObserver<List<BlogPost>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.add(d)
                    }
                    // An empty Maybe means nothing came back; the view still gets a feed, with an
                    // empty list and count 0, rather than showEmptyState.
                    override fun onComplete() {
                        showFeedPosts(ResponseBlogFeedPosts(mutableListOf(),0))
                    }

                    // Errors are only printed; the view gets neither a feed nor a message.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    // For example, three stored posts give ResponseBlogFeedPosts(list of 3, 3).
                    override fun onSuccess(it: List<BlogPost>) {
                        showFeedPosts(ResponseBlogFeedPosts(it.toMutableList(),it.size))
                    }
                })
    }

    /**
     * Fetches a feed page from the server with the given params and shows the response as it
     * arrives.
     */
    fun loadBlogPosts(serverBlogPostsParams: BlogPostsParams) {
        interactor.fetchBlogFeedPosts(serverBlogPostsParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ResponseBlogFeedPosts> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.add(d)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (e is RetrofitException) {
                            val error = e.getErrorResponse(BaseResponse::class.java)

                            // Feed errors are routed through updateLikeCount, which dispatches
                            // ErrorMessageDispatcher type 0. A missing message or code falls back
                            // to the fixed message and status 500.
                            updateLikeCount(error.message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید", error.statusCode ?: 500)
                        } else {
                            updateLikeCount("خطایی رخ داده است، لطفا دوباره تلاش کنید", 500)
                        }
                    }

                    override fun onSuccess(t: ResponseBlogFeedPosts) {

                        showFeedPosts(t)
                    }
                })
    }

    /**
     * Fetches the user detail for the token; success reaches the view through UserDetailDispatcher
     * type 0, which calls BlogView.showUserDetail.
     */
    fun fetchUserDetail(token: String) {
        interactor.fetchBlogUserDetail(token = token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ResponseBlogUserDetail> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.add(d)
                    }

                    override fun onError(e: Throwable) {
                        if (e is RetrofitException) {
                            val error = e.getErrorResponse(BaseResponse::class.java)
                            // Writes the parsed error body as JSON to the debug log with Jackson
                            // before reporting it.
                            Log.d("TAG", "onError: "+ ObjectMapper().writeValueAsString(error))
                            // Unlike loadBlogPosts, a missing status code is passed on as null,
                            // since onPostAction takes Int?; only the non-Retrofit branch sends
                            // 500.
                            onPostAction(error.message ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید", error.statusCode)
                        } else {
                            onPostAction("خطایی رخ داده است، لطفا دوباره تلاش کنید", 500)
                        }
                    }

                    override fun onSuccess(t: ResponseBlogUserDetail) {
                        runViewAction(UserDetailDispatcher(t,0))
                    }
                })
    }

    /**
     * Inserts the posts. A Maybe ends with exactly one of onSuccess, onComplete or onError, so
     * returned ids leave the loading indicator visible while an empty result or a failure hides
     * it.
     */
    fun syncBlogPosts(blogPosts: List<BlogPost>) {
        interactor.insertBlogPosts(blogPosts)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.MaybeObserver<List<Long>> {

                    override fun onSuccess(t: List<Long>) {
                        setLoadingVisible(true)
                    }

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.add(d)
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
     * Writes the like to the database. An emitted id chains to updatePostLike with invert true,
     * whose completion hides the progress; an empty result hides the progress directly; an error
     * is only printed and leaves the progress shown.
     */
    fun setPostLike(postId: String, like: Boolean) {
        interactor.addLikeToDb(postId, like)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object :io.reactivex.MaybeObserver<Long>{
                    override fun onSuccess(t: Long) {
                        updatePostLike(postId, true)
                    }

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposable?.add(d)
                    }

                    override fun onComplete() {
                        // The same view call as hideProgress.
                        runViewAction { it.hideProgress() }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
    }

    /**
     * Asks the repository to set the post's like with the invert flag and hides the progress once
     * that completes; setPostLike calls it with true and PostLikeObserver with false.
     */
    fun updatePostLike(postId: String, invert: Boolean) {
        interactor.setPostLike(postId, invert)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object :io.reactivex.CompletableObserver{
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                       disposable?.add(d)
                    }

                    override fun onComplete() {
                        runViewAction { it.hideProgress() }

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })

    }

    /**
     * The BlogView overrides from here on forward each call to the view, so observers outside this
     * class can drive the view through the presenter.
     */
    override fun showMessage(errorMessage: String) {
        runViewAction { it.showMessage(errorMessage) }
    }

    override fun showToast(token: String) {
        runViewAction { it.showToast(token) }
    }

    override fun updateLikeCount(errorMessage: String, statusCode: Int) {
        // The argument order is message, then code, which selects ErrorMessageDispatcher's
        // constructor with fixed type 0 (the BlogView path).
        runViewAction(ErrorMessageDispatcher(errorMessage,statusCode))
    }

    override fun showErrorMessage(message: String?) {
        // DeleteFeedPostObserver shows its fallback message the same way.
        runViewAction { it.showErrorMessage(message) }
    }

    override fun showEmptyState() {
        runViewAction { it.showEmptyState() }
    }

    override fun showFeedPosts(blogPosts: ResponseBlogFeedPosts) {
        runViewAction { it.showFeedPosts(blogPosts) }
    }

    override fun showLoginScreen() {
        runViewAction { it.showLoginScreen() }
    }

    /**
     * Goes through UserDetailDispatcher type 0 rather than a lambda; that dispatcher casts the
     * view to BlogView and calls this same method on it.
     */
    override fun showUserDetail(responseDetail: ResponseBlogUserDetail) {
        runViewAction(UserDetailDispatcher(responseDetail,0))
    }

    override fun hideProgress() {
        runViewAction { it.hideProgress() }
    }

    /**
     * Clearing first disposes every subscription added to disposable, so their callbacks stop
     * arriving; clear, unlike dispose, leaves the container usable for later subscriptions.
     */
    override fun detachView() {
        disposable?.clear()
        super.detachView()
    }

    /**
     * Uses ifViewAttached rather than runViewAction, as showUserSuggestions does.
     */
    override fun onPostAction(errorMessage: String, statusCode: Int?) {
        ifViewAttached { it.onPostAction(errorMessage, statusCode) }
    }

    override fun showUserSuggestions(suggestions: ResponseTribuneUserSuggestions?) {
        ifViewAttached { it.showUserSuggestions(suggestions) }
    }
}
