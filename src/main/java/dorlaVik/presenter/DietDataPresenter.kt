/*
 * Loads diseases, hated foods, a food count and a weight-log count from DietRepository,
 * subscribing on the io scheduler and observing on the Android main thread. The presenter also
 * implements HatedFoodsCallback, so each result goes to its own override, which relays it to the
 * attached view through ifViewAttached. All four loads add their subscription to disposables. The
 * two count loads pass their numbers through onHatedFoodRemoved and onHatedFoodSelected, and an
 * empty Maybe is reported as a count of 0.
 */
package dorlaVik.presenter

import android.annotation.SuppressLint
import mvp.BasePresenter
import app.dorlavik.callbacks.HatedFoodsCallback
import app.network.auth.ResultTransformer
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class DietDataPresenter(intractorAbstraction: DietRepository) : BasePresenter<HatedFoodsCallback>(), HatedFoodsCallback {

    var interactor: DietRepository = intractorAbstraction
    /**
     * Shared with DietSyncObserver, BaseResponseObserver, HatedFoodsObserver, DietSyncTextObserver
     * and DorlaVikObserver3 through their a(d).
     */
    var disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    override fun onStart() {
        // DorlaVikObserver3 dispatches this same action on completion and on error.
        ifViewAttached { it.onStart() }
    }

    @SuppressLint("CheckResult")
    fun loadDiseases() {
        // The Single passes through ResultTransformer before subscribe, and its value arrives
        // typed as Any and is cast to List<Disease> on success.
        interactor.observeDiseases()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(ResultTransformer())
                .subscribe(object : io.reactivex.SingleObserver<Any> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposables?.add(d)
                    }

                    override fun onSuccess(o: Any) {
                        // Element types are erased, so this cast checks only that the value is a
                        // List; the elements themselves are not checked here.
                        o as List<Disease>
                        showDiseaseList(o)
                    }

                    override fun onError(e: Throwable) {
                        // A RetrofitException carries an error body that getErrorResponse reads as
                        // a BaseResponse; any other failure becomes a local 500 response with a
                        // fixed message.
                        if (e is RetrofitException) {
                            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                            // Disease failures are reported through onHatedFoodsSaved, the same
                            // callback BaseResponseObserver uses for its errors.
                            onHatedFoodsSaved(errorResponse)

                        } else {
                            onHatedFoodsSaved(BaseResponse(500, false, "خطایی رخ داده است، لطفا دوباره تلاش کنید"))
                        }
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun loadHatedFoods() {
        // Same pipeline as loadDiseases, but failures are printed and sent to showHatedFoodsError
        // instead of onHatedFoodsSaved.
        interactor.fetchHatedFoods().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(ResultTransformer())
                .subscribe(object : io.reactivex.SingleObserver<Any> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposables?.add(d)
                    }

                    override fun onSuccess(o: Any) {
                        o as List<HatedFoods>
                        showHatedFoodsList(o)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        if (e is RetrofitException) {
                            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                            showHatedFoodsError(errorResponse)

                        } else {
                            showHatedFoodsError(BaseResponse(500, false, "خطایی رخ داده است، لطفا دوباره تلاش کنید"))
                        }

                    }
                })
    }

    @SuppressLint("CheckResult")
    fun loadDietStatus() {
        // getFoodCount is a Maybe, so there are three outcomes: a value is cast to Int and passed
        // on, an empty completion is passed on as 0, and an error only shows a warning. For
        // example, an emitted 4 calls onHatedFoodRemoved(4), while no value calls
        // onHatedFoodRemoved(0).
        interactor.getFoodCount().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.MaybeObserver<Any> {
            override fun onError(error: Throwable) {
                error.printStackTrace()
                showWarning("خطایی رخ داده است، لطفا دوباره تلاش کنید")
            }

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables?.add(d)
            }

            override fun onComplete() {
                onHatedFoodRemoved(0)
            }

            override fun onSuccess(t: Any) {
                t as Int
                onHatedFoodRemoved(t)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadUserLevel() {
        // Mirrors loadDietStatus for getWeightLogCount: an emitted count, or 0 for an empty
        // result, goes to onHatedFoodSelected, and an error goes to showSaveMessage.
        interactor.getWeightLogCount().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.MaybeObserver<Any> {
            override fun onError(error: Throwable) {
                error.printStackTrace()
                showSaveMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
            }

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables?.add(d)
            }

            override fun onComplete() {
                onHatedFoodSelected(0)
            }

            override fun onSuccess(t: Any) {
                t as Int
                onHatedFoodSelected(t)
            }


        })
    }

    override fun onRetry() {
        // DorlaVikObserver3 dispatches the same action after a successful save.
        ifViewAttached { it.onRetry() }
    }

    override fun onHatedFoodsSaved(baseResponse: BaseResponse) {
        ifViewAttached { it.onHatedFoodsSaved(baseResponse) }
    }

    override fun destroy() {
        // The presenter is marked destroyed before the handles are disposed. This also disposes
        // subscriptions added by the observer classes, since they share this container.
        super.destroy()
        // Once disposed, a CompositeDisposable disposes anything later added to it, so a load
        // started after destroy is cancelled as soon as it subscribes.
        disposables?.dispose()
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        ifViewAttached { it.showOverview(dorlaVikOverviewViewModel) }
    }

    override fun showDiseaseList(diseases: List<Disease>) {
        ifViewAttached { it.showDiseaseList(diseases) }
    }

    override fun showHatedFoodsList(hatedFoods: List<HatedFoods>) {
        ifViewAttached { it.showHatedFoodsList(hatedFoods) }
    }

    override fun showHatedFoodsError(baseResponse: BaseResponse) {
        ifViewAttached { it.showHatedFoodsError(baseResponse) }
    }

    override fun showWarning(warningText: String?) {
        ifViewAttached { it.showWarning(warningText) }
    }

    /**
     * Reached from DietSyncTextObserver on both success and empty completion.
     */
    override fun onHatedFoodsEmpty() {
        ifViewAttached { it.onHatedFoodsEmpty() }
    }

    /**
     * Carries the weight-log count from loadUserLevel.
     */
    override fun onHatedFoodSelected(count: Int) {
        ifViewAttached { it.onHatedFoodSelected(count) }
    }

    /**
     * Carries the food count from loadDietStatus.
     */
    override fun onHatedFoodRemoved(count: Int) {
        ifViewAttached { it.onHatedFoodRemoved(count) }
    }

    override fun showSaveMessage(message: String?) {
        ifViewAttached { it.showSaveMessage(message) }
    }

    /**
     * Reached from DietSyncObserver on both success and empty completion.
     */
    override fun onHatedFoodsCleared() {
        ifViewAttached { it.onHatedFoodsCleared() }
    }

    /**
     * Reached from HatedFoodsObserver when its Maybe succeeds or completes empty.
     */
    override fun hideProgress() {
        ifViewAttached { it.hideProgress() }
    }

    /**
     * Reached from BaseResponseObserver when its Maybe succeeds or completes empty.
     */
    override fun showLoadingHatedFoods() {
        ifViewAttached { it.showLoadingHatedFoods() }
    }

}
