package dorlaVik.presenter

import android.annotation.SuppressLint
import mvp.BasePresenter
import app.dispatch3.SwitchTaskE
import app.dorlavik.callbacks.DifficultyCallback
import app.network.auth.ResultTransformer
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyParams
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

/**
 * Presenter that is also its own DifficultyCallback. Each callback method forwards the call to
 * every attached view through dispatch.
 */
class DifficultyPresenter(intractorAbstraction: DietRepository) :
    BasePresenter<DifficultyCallback>(), DifficultyCallback {

    private val interactor: DietRepository = intractorAbstraction

    @SuppressLint("CheckResult")
    fun submitDifficulty(difficultyParams: DifficultyParams) {
        interactor
                .fetchDifficulty(difficultyParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        )
            .b(ResultTransformer<DifficultyResponse>())
            .a(object : io.reactivex.observers.DisposableSingleObserver<DifficultyResponse>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // For a RetrofitException, the error response is read as a BaseResponse and
                    // shown. Any other failure shows a fixed 500 response with a generic message.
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
            .a(object : io.reactivex.observers.DisposableMaybeObserver<Long>() {
                // A failed save dispatches SwitchTaskE.instance10, the same dispatch that onStart
                // makes. Success and an empty result both lead to onRetry.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    this@DifficultyPresenter.dispatch(SwitchTaskE.instance10)
                }

                override fun onSuccess(t: Long) {
                    this@DifficultyPresenter.dispatch { it.onRetry() }
                }

                override fun onComplete() {
                    this@DifficultyPresenter.dispatch { it.onRetry() }
                }
            })
    }


    override fun onStart() {
        // A prebuilt SwitchTaskE.instance10 is dispatched here rather than a lambda.
        dispatch(SwitchTaskE.instance10)
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        dispatch { it.showOverview(dorlaVikOverviewViewModel) }
    }

    override fun onRetry() {
        dispatch { it.onRetry() }
    }

    override fun showDifficulty(difficultyResponse: DifficultyResponse) {
        dispatch { it.showDifficulty(difficultyResponse) }
    }

    override fun showError(baseResponse: BaseResponse) {
        dispatch { it.showError(baseResponse) }
    }

    @SuppressLint("CheckResult")
    fun loadOverview() {
        interactor.dietOverview
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(object : io.reactivex.observers.DisposableMaybeObserver<DorlaVikOverviewViewModel>() {
                override fun onError(e: Throwable) {
                    // Errors are only printed, and the view gets no call.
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
