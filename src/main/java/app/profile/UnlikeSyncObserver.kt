/*
 * Mirrors LikeSyncObserver with the liked flag set to false: success calls likePostInDb, and
 * failure calls addLikeForSync.
 */
package app.profile

class UnlikeSyncObserver(val presenter: TribuneUserProfilePresenter,
                           val postId:String) : io.reactivex.observers.DisposableCompletableObserver() {

    override fun onComplete() {
        presenter.likePostInDb(postId,false)
    }

    override fun onError(e: Throwable) {
        presenter.addLikeForSync(postId, false)
        e.printStackTrace()
    }
}
