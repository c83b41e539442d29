/*
 * Receives the result of a Maybe of saved ids. When it emits a value, it asks the presenter to
 * save the meals of the Day list passed in as disposable. An error reaches the presenter as a 400
 * BaseResponse, and an empty result is only logged.
 */
package dorlaVik.presenter

import android.util.Log
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

class DaysObserver(private val presenter: DorlaVikPresenter, val disposable: List<Day>) :
    io.reactivex.MaybeObserver<List<Long?>> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        if (presenter.disposables != null) presenter.disposables!!.add(d)
    }

    override fun onComplete() {
        Log.d("TAG", "onComplete: ")
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        presenter.showApiError(BaseResponse(400, false, e.message))
    }

    override fun onSuccess(l: List<Long?>) {
        presenter.saveDayMeals(disposable)
    }
}
