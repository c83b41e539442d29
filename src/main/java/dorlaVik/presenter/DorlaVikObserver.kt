/*
 * Link in the diet-saving chain: once the diet row is inserted, it stores the response's days
 * under the diet's id and hands off to MealRatioObserver with those days and the same diet.
 * Disposables join presenter.disposables, and a failure reaches the view through showApiError as a
 * 400 response carrying the exception message.
 */
package dorlaVik.presenter

import android.util.Log
import io.reactivex.MaybeObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik

internal class DorlaVikObserver constructor(
    val presenter: DorlaVikPresenter,
    val generateResponse: ResponseDorlaVik
) :
    MaybeObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        Log.d("TAG", "onComplete: ")

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        presenter.showApiError(BaseResponse(400, false, e.message))
    }

    override fun onSuccess(o: Any) {
        // The emitted ids only signal success; they are not read.
        o as List<Long>
        presenter.apply {
            val diet = generateResponse.data
            presenter.interactor
                .insertDays(
                    diet.days, diet.id
                )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MealRatioObserver(this,diet.days, diet))
        }

    }
}
