package app.elvitia

import mvp.BasePresenter
import app.hilt.waterhistory.CallbackDispatcher
import app.diet.day.DietDayRepository
import app.diet.day.DietDayView
import app.model.diet.DietDayLogEntity
import app.dispatch2.SwitchAdapter
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import app.dispatch3.StringArgAction

/**
 * The presenter implements DietDayView itself, so each view callback becomes a sendAction call.
 */
class ElviTiaPresenter(val elviTiaIntractorAbstraction: DietDayRepository) : BasePresenter<DietDayView>(),
    DietDayView {
    var disposable: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    fun addDietDayLog(log: DietDayLogEntity) {
        elviTiaIntractorAbstraction.insertDietDayLog(log).l(io.reactivex.schedulers.Schedulers.io()).i(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(LongResultSubscriber())
    }

    fun removeDietDayLocal(log: DietDayLogEntity) {
        elviTiaIntractorAbstraction.deleteDietDayLog(log).i(io.reactivex.schedulers.Schedulers.io()).f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(LogOnlyCompletableObserver())
    }

    fun updateDietDayLocal(day: Day) {
        elviTiaIntractorAbstraction.updateDietDay(day).i(io.reactivex.schedulers.Schedulers.io()).f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(ElviTiaStateCompletable(this))
    }

    override fun showDietDay(day: Day?) {
        sendAction(CallbackDispatcher(day))
    }

    override fun onDataRefresh() {
        sendAction(SwitchAdapter.REFRESH)
    }

    override fun detach() {
        // The presenter is flagged detached before disposable is disposed. The null check covers
        // disposable being a nullable var.
        this.detached = true
        if (disposable != null) disposable!!.dispose()
    }

    /**
     * Code 6 is also used when a local day update fails.
     */
    override fun showMessage(errorMessage: String) {
        sendAction(StringArgAction(errorMessage, 6))
    }
}
