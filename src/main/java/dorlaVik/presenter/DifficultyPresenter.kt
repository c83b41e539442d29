/*
 * Relays difficulty and overview operations between DietRepository and a DifficultyCallback view.
 * Each public method starts an Rx chain that does its repository work on the io scheduler and
 * delivers on the Android main thread. The chain then ends in one of the presenter's own
 * DifficultyCallback overrides, which pass the call on to the view through ifViewAttached.
 * submitDifficulty posts the difficulty parameters and shows the response or an error.
 * saveOverview stores an overview and then moves the view to onRetry or onStart, and loadOverview
 * reads the stored overview back.
 */
package dorlaVik.presenter

import android.annotation.SuppressLint
import mvp.BasePresenter
import app.dorlavik.callbacks.DifficultyCallback
import app.network.auth.ResultTransformer
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class DifficultyPresenter(intractorAbstraction: DietRepository) :
    BasePresenter<DifficultyCallback>(), DifficultyCallback {

    private val interactor: DietRepository = intractorAbstraction

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept, so
     * nothing here cancels the request.
     */
    @SuppressLint("CheckResult")
    fun submitDifficulty(difficultyParams: DifficultyParams) {
        interactor
                .fetchDifficulty(difficultyParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
            .compose(ResultTransformer<DifficultyResponse>())
            .subscribe(object : io.reactivex.observers.DisposableSingleObserver<DifficultyResponse>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A RetrofitException is turned into a BaseResponse through getErrorResponse.
                    // Any other failure becomes a fixed BaseResponse with code 500 and a prepared
                    // message.
                    if (e is RetrofitException)
                        showError(e.getErrorResponse(BaseResponse::class.java))
                    else
                        showError(
                            BaseResponse(
                                500,
                                false,
                                "خطایی رخ داده است، لطفا دوباره تلاش کنید"
                            )
                        )
                }

                override fun onSuccess(difficultyResponse: DifficultyResponse) {
                    showDifficulty(difficultyResponse)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun saveOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        interactor.insertDietOverview(dorlaVikOverviewViewModel)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<Long>() {
                // A failed save sends the view to onStart. A save that emits an id, or completes
                // empty, sends it to onRetry instead.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    onStart()
                }

                override fun onSuccess(t: Long) {
                    onRetry()
                }

                override fun onComplete() {
                    onRetry()
                }
            })
    }


    /**
     * These overrides make the presenter its own DifficultyCallback, so the observers above call
     * them rather than holding the view.
     */
    override fun onStart() {
        ifViewAttached { it.onStart() }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        ifViewAttached { it.showOverview(dorlaVikOverviewViewModel) }
    }

    override fun onRetry() {
        ifViewAttached { it.onRetry() }
    }

    override fun showDifficulty(difficultyResponse: DifficultyResponse) {
        ifViewAttached { it.showDifficulty(difficultyResponse) }
    }

    override fun showError(baseResponse: BaseResponse) {
        ifViewAttached { it.showError(baseResponse) }
    }

    @SuppressLint("CheckResult")
    fun loadOverview() {
        interactor.getDietOverview()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<DorlaVikOverviewViewModel>() {
                // A failed load is only printed, so the view gets no overview in that case, unlike
                // the empty result below.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
                    showOverview(dorlaVikOverviewViewModel)

                }

                override fun onComplete() {

                    // An empty result is shown as a default DorlaVikOverviewViewModel.
                    showOverview(DorlaVikOverviewViewModel())

                }
            })


    }
}
