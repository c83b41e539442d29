/*
 * Reports a Maybe's result to DietDataPresenter, where an emitted value must be a Long and leads
 * to onRetry; as a DisposableMaybeObserver it holds its own subscription instead of adding it to
 * the presenter's disposables.
 */
package dorlaVik.presenter


class DorlaVikObserver3(presenter: DietDataPresenter) : io.reactivex.observers.DisposableMaybeObserver<Any>() {

    val presenter = presenter

    override fun onComplete() {
        presenter.onStart()
    }

    override fun onSuccess(t: Any) {
        t as Long
        presenter.onRetry()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.onStart()
    }
}
