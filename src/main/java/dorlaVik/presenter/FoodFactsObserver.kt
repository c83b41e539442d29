/*
 * Continues a save chain after foods are stored. It links each food's FoodFact to that food's id
 * and inserts the facts, then hands off to FoodFactsInsertObserver with the same foods. Errors
 * reach the presenter as a 400 BaseResponse, and an empty result is only logged.
 */
package dorlaVik.presenter

import android.util.Log
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.network.models.BaseResponse

class FoodFactsObserver(private val presenter: DorlaVikPresenter, private val foods: ResponseDietFoods) :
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

    override fun onSuccess(savedIds: List<Long?>) {
        val facts = ArrayList<FoodFact>()
        for (food in foods.foods) {
            // Each FoodFact is updated in place with its food's id, so food 12 yields a fact with
            // foodId 12. An empty foods list inserts an empty list.
            food.foodFact.foodId = food.id
            facts.add(food.foodFact)
        }
        presenter.interactor.insertFoodFacts(facts)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(FoodFactsInsertObserver(presenter, foods))
    }
}
