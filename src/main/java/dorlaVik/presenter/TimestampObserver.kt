/*
 * Whether the insert emits ids or completes empty, it asks the presenter for the local weight log,
 * passing DateUtils.addDaysToStartOfDay of the current time with a 0-day offset. Errors reach
 * showApiError as a 400 response.
 */
package dorlaVik.presenter

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.network.models.BaseResponse
import app.diet.util.DateUtils

internal class TimestampObserver constructor(val presenter: DorlaVikPresenter) :
    MaybeObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        presenter.getWeightLogLocal(DateUtils.addDaysToStartOfDay(System.currentTimeMillis(), 0))
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        presenter.showApiError(BaseResponse(400, false, e.message))
    }

    override fun onSuccess(o: Any) {
        o as List<Long>
        presenter.getWeightLogLocal(DateUtils.addDaysToStartOfDay(System.currentTimeMillis(), 0))
    }
}
