package app.profile

/**
 * Success marks the post liked locally. Failure queues the like for later sync.
 */
class LikeSyncObserver(val presenter: TribuneUserProfilePresenter,
                       val postId: String) : te.a_2(){
    override fun onComplete() {
        presenter.likePostInDb(postId,true)
    }

    override fun onError(e: Throwable) {
        presenter.addLikeForSync(postId, true)
        e.printStackTrace()
    }
}
