/*
 * Handles the outcome of a like request for postId. On success it refreshes the presenter and
 * calls likePostInDb; on failure it passes the post to addLikeForSync.
 */
package app.blog.postdetail

import io.reactivex.disposables.Disposable

class LikeObserver(
    val presenter: PostDetailPresenter,
    val postId: String
) : io.reactivex.CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        // When disposables is null, the subscription is not tracked.
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        presenter.onRefreshComplete()
        presenter.likePostInDb(postId, false)
    }

    override fun onError(e: Throwable) {
        presenter.addLikeForSync(postId, false)
    }
}
