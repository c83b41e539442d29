package dorlaVik.presenter

import android.util.Log
import ae.MaybeObserver
import app.schedulers.Schedulers
import ce.AndroidSchedulers
import de.Disposable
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
                .subscribeOn(Schedulers.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DorlaVikObserver(this, response))

        }

    }
}
