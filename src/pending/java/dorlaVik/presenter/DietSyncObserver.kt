package dorlaVik.presenter

import app.dispatch3.StringArgAction
import com.example.karafslitycs.syncData.SyncDataDispatcher

/**
 * Observer that closes on any result. It adds its d to the presenter's disposables, so
 * presenter.dispose() also disposes it.
 */
class DietSyncObserver(presenter: DietDataPresenter) : io.reactivex.MaybeObserver<Any> {

    val presenter = presenter

    override fun onComplete() {
        // No value is treated as success.
        presenter.dispatch(SyncDataDispatcher.closer)
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onSuccess(t: Any) {
        presenter.dispatch(SyncDataDispatcher.closer)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        // Reports through message tag 2, the slot showSaveMessage uses.
        presenter.dispatch(StringArgAction("خطایی رخ داده است، لطفا دوباره تلاش کنید", 2))
    }
}
