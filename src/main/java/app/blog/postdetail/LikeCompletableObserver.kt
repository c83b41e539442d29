/*
 * Follows a like request for postId. Completion dismisses the dialog and saves the like locally,
 * while a failure stores it for later sync.
 */
package app.blog.postdetail

class LikeCompletableObserver(val presenter: PostDetailPresenter, val postId: String) : io.reactivex.CompletableObserver {
    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(disposable)
    }

    override fun onComplete() {
        presenter.dismissDialog()
        presenter.likePostInDb(postId, true)
    }

    override fun onError(error: Throwable) {
        presenter.addLikeForSync(postId, true)
    }
}
