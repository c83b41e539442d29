/*
 * Reacts to a remote diet-day request: on either outcome the day is written locally, then success
 * deletes its matching log entry while failure inserts one.
 */
package app.elvitia

import app.model.diet.DietDayLogEntity
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

class DietDayCallback(private val presenter: ElviTiaPresenter, private val day: Day) : io.reactivex.SingleObserver<Any> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        // The subscription joins the presenter's CompositeDisposable so destroy cancels it; if
        // that field is null it is not tracked.
        presenter.disposable?.add(d)
    }

    override fun onError(e1: Throwable) {
        e1.printStackTrace()
        presenter.updateDietDayLocal(day)
        // dietId is forced non-null, so a day without one throws here after the local update has
        // already been started.
        var dietId = day.dietId!!
        presenter.addDietDayLog(DietDayLogEntity(dietId, day.day, day.isElviTia))
    }

    override fun onSuccess(o: Any) {
        (o as BaseResponse)
        presenter.updateDietDayLocal(day)
        var dietId = day.dietId!!
        presenter.removeDietDayLocal(DietDayLogEntity(dietId, day.day, day.isElviTia))
    }
}
