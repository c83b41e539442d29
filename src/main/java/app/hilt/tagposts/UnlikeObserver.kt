/*
 * Completable observer for an unlike request. Completion calls updatePostLike with false, and an
 * error calls fallbackPostLike with false. Its subscription joins the presenter's disposables.
 */
package app.hilt.tagposts

class UnlikeObserver(val presenter: BlogPostsPresenter, val postId: String) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        presenter.updatePostLike(postId, like = false)
    }

    override fun onError(e: Throwable) {
        presenter.fallbackPostLike(postId, isLiked = false)
        e.printStackTrace()
    }
}
