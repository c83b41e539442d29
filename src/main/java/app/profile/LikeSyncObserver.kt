/*
 * On success, marks the post liked through likePostInDb; on failure, hands the same post and a
 * true flag to addLikeForSync instead.
 */
package app.profile

class LikeSyncObserver(val presenter: TribuneUserProfilePresenter,
                       val postId: String) : io.reactivex.observers.DisposableCompletableObserver(){
    override fun onComplete() {
        presenter.likePostInDb(postId,true)
    }

    override fun onError(e: Throwable) {
        presenter.addLikeForSync(postId, true)
        e.printStackTrace()
    }
}
