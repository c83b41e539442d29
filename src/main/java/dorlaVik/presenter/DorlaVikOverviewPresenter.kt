/*
 * Presenter for the activity-level screen. It extends BasePresenter for ActivityLevelCallback
 * views and also implements ActivityLevelCallback itself, so Rx results go to its own overrides,
 * which relay them through ifViewAttached. Each public fetch or save method runs one repository
 * call on the computation scheduler and observes the result on the main thread; none of them
 * depends on another's result. The observers are anonymous and are not added to any disposable
 * container in this class.
 */
package dorlaVik.presenter

import android.annotation.SuppressLint
import app.dorlavik.callbacks.ActivityLevelCallback
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import diet.api.DietRepository
import mvp.BasePresenter

class DorlaVikOverviewPresenter constructor(intractorAbstraction: DietRepository) :
    BasePresenter<ActivityLevelCallback>(), ActivityLevelCallback {


    /**
     * Declared var, so the repository can be swapped after construction; each request reads the
     * current value when it starts.
     */
    var interactor = intractorAbstraction

    @SuppressLint("CheckResult")
    fun fetchOverviewViewModel() {
        interactor
            .getDietOverview()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<Any>() {
                // An empty result, with nothing stored, still sends a default
                // DorlaVikOverviewViewModel, so the view gets a model on every outcome.
                override fun onComplete() {
                    showOverview(DorlaVikOverviewViewModel())
                }

                // Errors are logged and the view receives a fresh default model.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showOverview(DorlaVikOverviewViewModel())
                }


                override fun onSuccess(o: Any) {
                    // Any emitted type other than DorlaVikOverviewViewModel makes this cast throw.
                    o as DorlaVikOverviewViewModel
                        showOverview(o)

                }

            })


    }

    @SuppressLint("CheckResult")
    fun fetchDifficulty(params: DifficultyParams) {
        interactor
            .fetchDifficulty(params)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableSingleObserver<Any>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A RetrofitException has its error body parsed into a BaseResponse for the
                    // view; any other failure gets a fixed 500 response with a generic Persian
                    // try-again message.
                    if (e is RetrofitException) {
                        showError(e.getErrorResponse(BaseResponse::class.java))
                    } else {
                        showError(BaseResponse(500, false, "خطایی رخ داده است، لطفا دوباره تلاش کنید"))
                    }
                }


                override fun onSuccess(o: Any) {

                    // The Single is expected to emit a DifficultyResponse; any other type throws
                    // here.
                    o as DifficultyResponse

                    showDifficulty(o)

                }

            })


    }


    @SuppressLint("CheckResult")
    fun saveDietOverview(
        dorlaVikOverviewViewModel: DorlaVikOverviewViewModel
    ) {
        interactor
            .insertDietOverview(
                dorlaVikOverviewViewModel
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<Any>() {
                // Completing without a value is treated like success: the view gets onRetry either
                // way.
                override fun onComplete() {
                    onRetry()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A failed save calls the view's onStart instead of onRetry.
                    onStart()
                }

                override fun onSuccess(o: Any) {
                    // The returned row id is not read.
                    o as Long
                    onRetry()

                }

            })


    }

    /**
     * These overrides fulfil ActivityLevelCallback by relaying each call through ifViewAttached,
     * and the observers above call them rather than calling the view directly.
     */
    override fun onStart(){
        ifViewAttached { it.onStart() }
    }
    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        ifViewAttached { it.showOverview(dorlaVikOverviewViewModel) }
    }

    override fun onRetry() {
        ifViewAttached { it.onRetry() }
    }

    override fun showDifficulty(response: DifficultyResponse) {
        ifViewAttached { it.showDifficulty(response) }
    }

    override fun showError(response: BaseResponse) {
        ifViewAttached { it.showError(response) }
    }

    override fun showActivityLevels(list: List<ActivityLevelViewModel>?) {
        ifViewAttached { it.showActivityLevels(list) }
    }

    @SuppressLint("CheckResult")
    fun loadActivityLevels() {
        interactor.getActivityLevels()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<Any>() {
                // An empty result still sends an empty list, so the view always gets a list; errors
                // are logged and also send an empty list.
                override fun onComplete() {
                    showActivityLevels(ArrayList())
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showActivityLevels(ArrayList())
                }

                override fun onSuccess(o: Any) {
                    // Only the List type is checked at runtime; the element type goes unchecked
                    // because of erasure.
                    o as List<ActivityLevelViewModel>
                    showActivityLevels(o)

                }

            })


    }

}
