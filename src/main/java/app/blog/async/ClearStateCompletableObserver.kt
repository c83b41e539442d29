package app.blog.async


class ClearStateCompletableObserver(private val presenter: BlogPresenter) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.showLoginScreen()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
