/*
 * After a Completable ends, saves the weight log through the presenter. On error, isSend is first
 * set to false, so the log is saved either way.
 */
package dorlaVik.presenter

import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightLogObserver(
    val weightLog: WeightLog,
    private val presenter: DorlaVikPresenter
) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.saveWeightLog(weightLog)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        weightLog.isSend = false
        presenter.saveWeightLog(weightLog)
    }

}
