package dorlaVik.presenter

import android.util.Log
import io.reactivex.MaybeObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import dorlaVik.DorlaVikDefaults
import ir.norrenix.diet.network.models.BaseResponse

/**
 * First step of saving a generated diet: stores the diet held in DorlaVikDefaults, then
 * continues with DorlaVikObserver.
 */
class DietGenerateStartObserver constructor(
    val presenter: DorlaVikPresenter
) : MaybeObserver<Any> {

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
        o as List<Long>
        presenter.apply {
            // dorlaVikResponse must be set before this runs, or the !! throws.
            val response = DorlaVikDefaults.dorlaVikResponse!!
            val diet = response.data
            presenter.interactor
                .insertDiets(
                    arrayListOf(diet)

                )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DorlaVikObserver(this, response))

        }

    }
}
