/*
 * Step in a chain of inserts run on the presenter's interactor. The ids emitted by the previous
 * insert are ignored. The entries are tagged with their parent food's id, and the result of
 * inserting them drives JalnoRexObserver with the same foods. Disposables join
 * presenter.disposables, and any error reaches the view through showApiError as a 400 BaseResponse
 * carrying the exception message.
 */
package dorlaVik.presenter

import io.reactivex.MaybeObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Flattens the stored foods' unit ratios into one list, stores them, then continues with
 * JalnoRexObserver.
 */
internal class DietFoodsObserver constructor(val presenter: DorlaVikPresenter,
                                             val foods: ResponseDietFoods
) :
    MaybeObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        presenter.disposables?.add(d)

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        presenter.showApiError(BaseResponse(400, false, e.message))
    }

    override fun onSuccess(o: Any) {
        o as List<Long>
        presenter.apply {
            val data: ArrayList<FoodUnitRatioArray> = arrayListOf()
            for (food in foods.foods) {
                // Each food needs a non-null foodUnitRatioArray; a null one throws here, before
                // anything is inserted.
                for (discreteFood in food.foodUnitRatioArray!!) {
                    // Sets foodId on the entry objects held inside foods.
                    discreteFood.foodId = food.id
                    data.add(discreteFood)
                }
            }

            interactor
                .insertFoodUnitRatios(
                    data
                )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(JalnoRexObserver(this,foods))
        }

    }

    override fun onComplete() {}
}
