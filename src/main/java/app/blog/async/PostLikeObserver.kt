package app.blog.async

class PostLikeObserver(private val presenter: BlogPresenter,private val postId: String) : ae.b_2 {
    override fun a(d: de.b_2) {
        presenter.disposable?.b(d)
    }

    override fun onComplete() {
        presenter.updatePostLike(postId, false)
    }

    /**
     * On failure this retries through setPostLike(postId, false) before printing.
     */
    override fun onError(e: Throwable) {
        presenter.setPostLike(postId, false)
        e.printStackTrace()
    }
}
