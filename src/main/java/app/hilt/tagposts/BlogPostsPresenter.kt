/*
 * Presenter for the blog post list. It implements BlogPostView itself, so the observer classes
 * beside it can call its show methods; each forwards to the attached view only while one is
 * attached. Each interactor call runs on the io scheduler, and its result is observed on the
 * Android main thread. The subscriptions from loadBlogPosts, updatePostLike and fallbackPostLike
 * join the shared `disposables`, and detachView clears them. The observers in this package also
 * add theirs to `disposables`, and they call back into updatePostLike, fallbackPostLike and
 * addReportForSync.
 */
package app.hilt.tagposts

import params.BlogPostsParams
import blog.post.BlogPostView
import blog.remote.BlogPostsApi
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class BlogPostsPresenter(blogIntractorAbstraction: BlogPostsApi) : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<BlogPostView>(), BlogPostView {

    /**
     * Every request method reads this at call time, so a replacement takes effect on the next
     * call.
     */
    var interactor: BlogPostsApi = blogIntractorAbstraction
    /**
     * It is a val with a non-null initial value, so the `?.` calls always reach it. clear() rather
     * than dispose() keeps it usable after the view re-attaches.
     */
    val disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    /**
     * ifViewAttached skips the action when no view is attached, so calls arriving after detach are
     * dropped rather than failing.
     */
    override fun showLoading() = ifViewAttached { it.showLoading() }

    override fun hideLoading() = ifViewAttached { it.hideLoading() }

    override fun showErrorMessage(errorMessage: String) = ifViewAttached { it.showErrorMessage(errorMessage) }

    override fun showToast(message: String?) = ifViewAttached { it.showToast(message) }

    override fun showBlogPosts(blogPosts: ResponseBlogPosts) {
        ifViewAttached { it.showBlogPosts(blogPosts) }
    }

    /**
     * The subscription is neither kept nor added to `disposables`; an error is only printed.
     */
    fun addReportForSync(postId: String, syncId: String, type: String) {
        interactor.insertReport(postId, syncId, type)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({}, Throwable::printStackTrace)
    }

    fun loadBlogPosts(serverBlogPostsParams: BlogPostsParams) {
        // Only the upstream scheduler is set here. The main-thread hop is added where the single
        // is subscribed below.
        val single = interactor.getBlogPosts(serverBlogPostsParams)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val observer = object : io.reactivex.SingleObserver<ResponseBlogPosts> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    // Keeping the disposable lets detachView cancel an in-flight load, so no
                    // result reaches a detached presenter.
                    disposables?.add(d)
                }

                override fun onSuccess(blogPosts: ResponseBlogPosts) {
                    showBlogPosts(blogPosts)
                }

                override fun onError(e: Throwable) {

                    when (e) {
                        is RetrofitException -> {
                            // runCatching turns a failure while parsing the error body into null.
                            // A body with no message also gives null, so both cases fall through
                            // to the fixed text.
                            val errorMessage = runCatching { e.getErrorResponse(BaseResponse::class.java)?.message }.getOrNull()
                            showErrorMessage(errorMessage ?: "خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        }
                        else -> {
                            // Every non-Retrofit throwable, such as a timeout, gets the same fixed
                            // text.
                            showErrorMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
                        }
                    }
                }
            }
        // Delivers the result on the main scheduler; subscription failures are rethrown as NullPointerException
        try {
            single.observeOn(mainScheduler).subscribe(observer)
        } catch (npe: NullPointerException) {
            // A NullPointerException is passed on unchanged, so it is never wrapped twice.
            throw npe
        } catch (ex: Throwable) {
            // Errors RxJava treats as fatal are rethrown as they are, before any wrapping.
            io.reactivex.exceptions.Exceptions.throwIfFatal(ex)
            val wrapped = NullPointerException("subscribeActual failed")
            // The original throwable stays reachable as the cause of the wrapper.
            wrapped.initCause(ex)
            throw wrapped
        }
    }

    fun updatePostLike(postId: String, like: Boolean) {
        // No loading indicator is shown here. Completion only hides it, and an error is just
        // printed.
        interactor.setBlogPostStatus(postId, like)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.CompletableObserver {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables?.add(d)
                }

                override fun onComplete() {
                    ifViewAttached { it.hideLoading() }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    fun fallbackPostLike(postId: String, isLiked: Boolean) {
        // The emitted Long is not read. Any success value leads to updatePostLike(postId, true).
        interactor.insertLikePost(postId, isLiked)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.MaybeObserver<Long> {

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables?.add(d)
                }

                override fun onSuccess(aLong: Long) {
                    updatePostLike(postId, true)
                }

                // A Maybe emits either onSuccess or onComplete, so an empty result only hides the
                // loading indicator and sends no update.
                override fun onComplete() {
                    ifViewAttached { it.hideLoading() }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun detachView() {
        // The view is detached first, then pending subscriptions are cancelled, so their callbacks
        // find no attached view.
        super.detachView()
        disposables?.clear()
    }
}
