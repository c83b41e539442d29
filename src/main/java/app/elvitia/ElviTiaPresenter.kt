/*
 * Runs the diet-day repository's local writes on an io thread, delivers their results on the main
 * thread, and forwards view calls to the attached DietDayView. Each subscription is added to one
 * shared CompositeDisposable when it subscribes, so destroy cancels all pending writes at once.
 * Inserts and deletes only print failures, while day updates go through ElviTiaStateCompletable,
 * which calls back onDataRefresh or showMessage. The presenter also implements DietDayView itself,
 * so observers can call view methods on it and have them forwarded.
 */
package app.elvitia

import mvp.BasePresenter
import app.diet.day.DietDayRepository
import app.diet.day.DietDayView
import app.model.diet.DietDayLogEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class ElviTiaPresenter(val elviTiaIntractorAbstraction: DietDayRepository) : BasePresenter<DietDayView>(),
    DietDayView {
    var disposable: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    fun addDietDayLog(log: DietDayLogEntity) {
        elviTiaIntractorAbstraction.insertDietDayLog(log).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe { disposable?.add(it) }.subscribe(LongResultSubscriber())
    }

    fun removeDietDayLocal(log: DietDayLogEntity) {
        elviTiaIntractorAbstraction.deleteDietDayLog(log).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe { disposable?.add(it) }.subscribe(LogOnlyCompletableObserver())
    }

    fun updateDietDayLocal(day: Day) {
        elviTiaIntractorAbstraction.updateDietDay(day).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe { disposable?.add(it) }.subscribe(ElviTiaStateCompletable(this))
    }

    override fun showDietDay(day: Day?) {
        runViewAction(MvpBasePresenter.ViewAction { it.showDietDay(day) })
    }

    override fun onDataRefresh() {
        runViewAction(MvpBasePresenter.ViewAction { it.onDataRefresh() })
    }

    override fun destroy() {
        super.destroy()
        // After dispose the composite stays non-null but disposed, and anything added to it later
        // is disposed immediately.
        if (disposable != null) disposable!!.dispose()
    }

    override fun showMessage(errorMessage: String) {
        runViewAction(MvpBasePresenter.ViewAction { it.showMessage(errorMessage) })
    }
}
