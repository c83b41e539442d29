/*
 * Maps a save's outcome to the presenter: an emitted id calls onRetry, while an empty result or an
 * error calls onStart.
 */
package dorlaVik.presenter

class SyncObserver(private val presenter: DorlaVikOverviewPresenter2) :
    io.reactivex.observers.DisposableMaybeObserver<Long>() {

    override fun onSuccess(t: Long) {
        presenter.onRetry()
    }

    override fun onComplete() {
        presenter.onStart()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        presenter.onStart()
    }
}
