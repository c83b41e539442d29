package dorlaVik.presenter

import android.util.Log
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Follows the stored units, the last of the foods' parts: the diet itself is stored next, as
 * DietGenerateStartObserver does on a stored list.
 */
class UnitIdsInsertObserver(private val presenter: DorlaVikPresenter) :
    io.reactivex.MaybeObserver<List<Long?>> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        Log.d("TAG", "onComplete: ")
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        presenter.showApiError(BaseResponse(400, false, e.message))
    }

    override fun onSuccess(savedIds: List<Long?>) {
        DietGenerateStartObserver(presenter).onSuccess(savedIds)
    }
}
