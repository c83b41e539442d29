/*
 * Finishes a local day update: success asks the presenter to refresh the view, failure shows the
 * error text.
 */
package app.elvitia

import android.util.Log

class ElviTiaStateCompletable(private val presenter: ElviTiaPresenter) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        Log.d("TGA", "onCompleteGetWaterLogLocal: ")
        presenter.onDataRefresh()
    }

    override fun onError(e1: Throwable) {
        e1.printStackTrace()
        // Falls back to toString() when the throwable has no message, so showMessage never gets a
        // null string.
        val message = e1.message ?: e1.toString()
        presenter!!.showMessage(message)
    }
}
