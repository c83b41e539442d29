package app.hilt.tagposts

/**
 * Success marks the post liked. Failure retries through `fallbackPostLike` with `isLiked = true`.
 */
class LikeObserver(
        val presenter: BlogPostsPresenter,
        val postId: String
) : ae.b_2 {
    override fun a(d: de.b_2) {
        presenter.disposables?.b(d)
    }

    override fun onComplete() {
        presenter.updatePostLike(postId, like = true)
    }

    override fun onError(e: Throwable) {
        presenter.fallbackPostLike(postId, isLiked = true)
        e.printStackTrace()
    }
}
