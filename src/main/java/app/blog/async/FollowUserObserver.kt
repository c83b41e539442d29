/*
 * On completion opens the login screen through the presenter; errors are only printed.
 */
package app.blog.async


class FollowUserObserver(private val presenter: BlogPresenter) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.showLoginScreen()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
