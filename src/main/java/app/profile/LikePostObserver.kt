/*
 * On success, marks postId as liked through the presenter's database call. Errors are only
 * printed, and an empty completion does nothing.
 */
package app.profile

import io.reactivex.observers.DisposableMaybeObserver

class LikePostObserver(
    val presenter: TribuneUserProfilePresenter,
    val postId: String
) :
    DisposableMaybeObserver<Long>() {

    override fun onSuccess(response: Long) {
        presenter.likePostInDb(postId, true)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }

}
