/*
 * Loads the latest weight log on a background thread and hands it to the attached WeightLogView on
 * the main thread. When no log arrives, the view gets null instead.
 */
package app.hilt.mvp

import android.annotation.SuppressLint
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import mvp.BasePresenter
import app.weightlog.WeightLogRepository
import weightlog.WeightLogView

class DashboardPresenter(private val dashboardIntractorAbstraction: WeightLogRepository) :
    BasePresenter<WeightLogView>(),
    WeightLogView {
    /**
     * Holds every fetch subscription so that destroy can cancel them together, and RxJava disposes
     * at once anything added after that.
     */
    private var disposable: io.reactivex.disposables.CompositeDisposable? = null

    init {
        disposable = io.reactivex.disposables.CompositeDisposable()
    }

    override fun destroy() {
        super.destroy()
        if (disposable != null) {
            disposable?.dispose()
        }
    }

    override fun showWeightLog(weightLog: WeightLog?) {
        // ifViewAttached drops the result when no view is attached, for example after the fragment
        // has gone away.
        ifViewAttached { view -> view.showWeightLog(weightLog) }
    }

    @SuppressLint("CheckResult")
    fun fetchLatestWeight(timeStamp: Long) {
        val observable = dashboardIntractorAbstraction.getWeightLog(timeStamp)
        disposable?.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : io.reactivex.observers.DisposableMaybeObserver<WeightLog>() {
                // An empty result and an error both end in showWeightLog(null), so the view gets
                // one answer per fetch and can fall back to a stored weight.
                override fun onComplete() {
                    showWeightLog(null)
                }

                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                    showWeightLog(null)
                }

                override fun onSuccess(result: WeightLog) {
                    val weightLog = result
                    ifViewAttached { view -> view.showWeightLog(weightLog) }
                }
            }))
    }
}
