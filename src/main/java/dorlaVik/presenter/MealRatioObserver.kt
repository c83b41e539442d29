/*
 * Link in the diet-saving chain: after the days are stored, it stores the diet type's meal ratios
 * under the diet id and continues with DaysObserver. When there are no ratios it skips that insert
 * and calls saveDayMeals directly. Errors reach showApiError as a 400 response.
 */
package dorlaVik.presenter

import android.util.Log
import io.reactivex.MaybeObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

internal class MealRatioObserver constructor(
    val presenter: DorlaVikPresenter,
    val days: List<Day>,
    val data: Data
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
        o as List<Long>
        presenter.apply {
            // A null type and a null mealRatioArray both take the else branch; an empty array
            // still goes through the insert.
            if (data.type?.mealRatioArray != null)
                this.interactor
                    .insertMealRatioTypes(
                        data.type?.mealRatioArray!!, data.id
                    )
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DaysObserver(this,days))
            else saveDayMeals(days)
        }

    }
}
