/*
 * After foods are saved, it collects the unitId of every entry in every food's foodUnitRatioArray
 * and inserts those ids, chaining to UnitIdsInsertObserver. Errors reach the presenter as a 400
 * BaseResponse, and an empty result is only logged.
 */
package dorlaVik.presenter

import android.util.Log
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.network.models.BaseResponse

class JalnoRexObserver(private val presenter: DorlaVikPresenter, val foods: ResponseDietFoods) :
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
        val unitIds = ArrayList<UnitId>()
        val ratioArrays = ArrayList<FoodUnitRatioArray>()
        for (food in foods.foods) {
            // Every food must have a non-null foodUnitRatioArray, since !! throws
            // NullPointerException otherwise. For example, two foods with 3 and 2 entries give 5
            // entries.
            ratioArrays.addAll(food.foodUnitRatioArray!!)
        }
        for (array in ratioArrays) {
            // Duplicates are kept: each entry adds its unitId even when another entry shares it.
            unitIds.add(array.unitId)
        }
        presenter.interactor.insertUnitIds(unitIds)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UnitIdsInsertObserver(presenter))
    }
}
