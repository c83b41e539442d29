package app.blog.async

import app.dispatch3.SwitchTaskE

class ClearStateCompletableObserver(private val presenter: BlogPresenter) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        // Dispatches the same action as showLoginScreen.
        presenter.dispatch(SwitchTaskE.instance14)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
