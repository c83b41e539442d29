/*
 * Completable observer for a like request. Completion calls updatePostLike with true, and an error
 * calls fallbackPostLike with true. Its subscription joins the presenter's disposables.
 */
package app.hilt.tagposts

class LikeObserver(
        val presenter: BlogPostsPresenter,
        val postId: String
) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        presenter.updatePostLike(postId, like = true)
    }

    override fun onError(e: Throwable) {
        presenter.fallbackPostLike(postId, isLiked = true)
        e.printStackTrace()
    }
}
