package dorlaVik.presenter

import app.dispatch3.DispatchFunction
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

/**
 * On failure the log is marked as not sent. Both outcomes dispatch DispatchFunction.instance9.
 */
class WeightLogObserver(
    val weightLog: WeightLog,
    private val presenter: DorlaVikPresenter
) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        presenter.dispatch(DispatchFunction.instance9)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        weightLog.send = false
        presenter.dispatch(DispatchFunction.instance9)
    }

}
