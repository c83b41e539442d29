package dorlaVik.presenter

import android.util.Log
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Follows the stored food facts: the foods' unit ratios are stored next, as DietFoodsObserver does
 * on a stored list.
 */
class FoodFactsInsertObserver(private val presenter: DorlaVikPresenter, private val foods: ResponseDietFoods) :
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
        DietFoodsObserver(presenter, foods).onSuccess(savedIds)
    }
}
