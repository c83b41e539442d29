/*
 * Watches a like-sync Completable: it adds the subscription to the presenter's disposable
 * container, calls updatePostLike on success and setPostLike on failure.
 */
package app.blog.async

class SyncObserver(val presenter: BlogPresenter, val key: String) : io.reactivex.CompletableObserver{
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposable?.add(d)
    }

    override fun onComplete() {
        presenter.updatePostLike(key, true)
    }

    override fun onError(e: Throwable) {
        presenter.setPostLike(key, true)
        e.printStackTrace()
    }

}
