package app.profile

import te.b_2

class LikePostObserver(
    val presenter: TribuneUserProfilePresenter,
    val postId: String
) :
    b_2<Long>() {

    /**
     * Marks the post liked locally only after the call succeeds.
     */
    override fun onSuccess(response: Long) {
        presenter.likePostInDb(postId, true)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }

}
