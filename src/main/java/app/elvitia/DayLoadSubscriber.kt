/*
 * Receives the result of a local day lookup and passes either the day or null to the presenter's
 * showDietDay.
 */
package app.elvitia

import android.util.Log
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

class DayLoadSubscriber(private val presenter: ElviTiaPresenter) : io.reactivex.observers.DisposableMaybeObserver<Any>() {
    /**
     * An empty result shows null, the same as an error.
     */
    override fun onComplete() {
        Log.d("TGA", "onCompleteGetWaterLogLocal: ")
        presenter.showDietDay(null)
    }

    override fun onError(e1: Throwable) {
        e1.printStackTrace()
        presenter.showDietDay(null)
    }

    override fun onSuccess(o: Any) {
        // The value is cast to Day, so any other type throws ClassCastException here.
        val day = o as Day
        presenter.showDietDay(day)
    }
}
