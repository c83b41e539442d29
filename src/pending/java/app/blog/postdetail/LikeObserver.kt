package app.blog.postdetail

import common.Constants
import io.reactivex.disposables.Disposable
import observers.LikeSubscriber

class LikeObserver(
    val presenter: PostDetailPresenter,
    val postId: String
) : LikeSubscriber {
    override fun onSubscribe(d: Disposable) {
        // Tracked so it is disposed with the presenter's other subscriptions. If disposables is
        // null, nothing tracks it.
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        presenter.sendAction(Constants.TO_TEXT_SEARCH)
        // On success the like state is written locally. On failure it is queued with the same flag
        // for a later sync instead.
        presenter.likePostInDb(postId, false)
    }

    override fun onError(e: Throwable) {
        presenter.addLikeForSync(postId, false)
    }
}
