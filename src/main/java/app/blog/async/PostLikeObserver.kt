/*
 * Observer for a post like call: completion refreshes the like through updatePostLike with invert
 * false, while failure writes the like through setPostLike(postId, false) before printing the
 * error. Its subscription joins the presenter's disposable, so detachView cancels it.
 */
package app.blog.async

class PostLikeObserver(private val presenter: BlogPresenter,private val postId: String) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposable?.add(d)
    }

    override fun onComplete() {
        presenter.updatePostLike(postId, false)
    }

    override fun onError(e: Throwable) {
        presenter.setPostLike(postId, false)
        e.printStackTrace()
    }
}
