/*
 * Receives the result of a like or unlike request. The local database is updated with `postId` and
 * `shouldLike` whether the `Maybe` emits or completes empty; errors are only printed.
 */
package app.blog.postdetail

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable

class PostLikeObserver(
    private val presenter: PostDetailPresenter,
    private val postId: String,
    private val shouldLike: Boolean
) : MaybeObserver<Long> {

    override fun onSubscribe(d: Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        presenter.likePostInDb(postId, shouldLike)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onSuccess(t: Long) {
        presenter.likePostInDb(postId, shouldLike)
    }
}
