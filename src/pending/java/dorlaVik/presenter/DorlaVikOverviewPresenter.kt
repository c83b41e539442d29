package dorlaVik.presenter

import android.annotation.SuppressLint
import app.dorlavik.callbacks.ActivityLevelCallback
import app.schedulers.Schedulers
import ce.AndroidSchedulers
import ir.norrenix.diet.dorlaVik.view.viewModel.ActivityLevelViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import diet.api.DietRepository
import app.food.usecase.ListAction
import app.serialization.ViewActions
import te.ApiSingleObserver
import te.DisposableObserverAdapter
import mvp.BasePresenter

/**
 * Implements ActivityLevelCallback itself; its overrides forward each result to the attached view
 * through runOnView.
 */
class DorlaVikOverviewPresenter constructor(intractorAbstraction: DietRepository) :
    BasePresenter<ActivityLevelCallback>(), ActivityLevelCallback {


    var interactor = intractorAbstraction

    @SuppressLint("CheckResult")
    fun fetchOverviewViewModel() {
        interactor
            .overView
            .subscribeOn(Schedulers.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserverAdapter() {
                // An empty result shows a fresh default model instead.
                override fun onComplete() {
                    showOverview(DorlaVikOverviewViewModel())
                }

                // Errors are only logged; the view receives nothing.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }


                override fun onSuccess(o: Any) {
                    o as DorlaVikOverviewViewModel
                        showOverview(o)

                }

            })


    }

    @SuppressLint("CheckResult")
    fun fetchDifficulty(params: DifficultyParams) {
        interactor
            .fetchDifficulty(params)
            .subscribeOn(Schedulers.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSingleObserver() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A RetrofitException carries the server's error body, parsed as BaseResponse;
                    // any other failure becomes a fixed 500 response with a user-facing message.
                    if (e is RetrofitException) {
                        showError(e.getErrorResponse(BaseResponse::class.java))
                    } else {
                        showError(BaseResponse(500, false, "خطایی رخ داده است، لطفا دوباره تلاش کنید"))
                    }
                }


                override fun onSuccess(o: Any) {

                    o as DifficultyResponse

                    // Index 0 routes to ActivityLevelCallback.showDifficulty.
                    runOnView(DifficultyResponseAction(o, 0))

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
            .subscribeOn(Schedulers.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserverAdapter() {
                // Both an empty result and a returned row id send ViewActions.TAG9, so the view
                // reacts the same either way.
                override fun onComplete() {
                    runOnView(ViewActions.TAG9)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // On failure the view's onStart is called again.
                    onStart()
                }

                override fun onSuccess(o: Any) {
                    o as Long
                    runOnView(ViewActions.TAG9)

                }

            })


    }

    override fun onStart(){
        (view?.get() as ActivityLevelCallback?)?.onStart()
    }
    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        runOnView(OverviewViewModelAction(dorlaVikOverviewViewModel, 0))
    }

    override fun onRetry() {
        runOnView(ViewActions.TAG9)
    }

    override fun showDifficulty(response: DifficultyResponse) {
        runOnView(DifficultyResponseAction(response, 0))
    }

    override fun showError(response: BaseResponse) {
        runOnView(ResponseAction(response, 0))
    }

    override fun showActivityLevels(list: List<ActivityLevelViewModel>?) {
        runOnView(ListAction(list, 2))
    }

    @SuppressLint("CheckResult")
    fun loadActivityLevels() {
        interactor.activityLevels
            .subscribeOn(Schedulers.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserverAdapter() {
                // An empty result still sends an empty list, so the view always gets a list unless
                // an error occurs; errors are only logged.
                override fun onComplete() {
                    runOnView(ListAction(ArrayList<Any>(), 2))
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()

                }

                override fun onSuccess(o: Any) {
                    o as List<Any>
                    runOnView(ListAction(o, 2))

                }

            })


    }

}
