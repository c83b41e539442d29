package dorlaVik.presenter

import android.annotation.SuppressLint
import mvp.BasePresenter
import app.dispatch2.SwitchAdapter
import app.dispatch3.IntArgConsumer
import app.dispatch3.ModelMapperAdapter
import app.dispatch3.StringArgAction
import app.dorlavik.callbacks.HatedFoodsCallback
import app.network.auth.ResultTransformer
import app.serialization.TaggedBundleDispatcher
import app.serialization.TaggedDispatcher
import app.serialization.TaggedValueDispatcher
import app.food.usecase.ListActionMapper
import com.example.karafslitycs.syncData.SyncDataDispatcher
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

/**
 * Presenter for the diet data inputs: diseases, hated foods, food count and weight log count. The
 * observer classes in this package also dispatch through it and add to its disposables.
 */
class DietDataPresenter(intractorAbstraction: DietRepository) : BasePresenter<HatedFoodsCallback>(), HatedFoodsCallback {

    var interactor: DietRepository = intractorAbstraction
    /**
     * Shared with DietSyncObserver, BaseResponseObserver, HatedFoodsObserver, DietSyncTextObserver
     * and DorlaVikObserver3 through their a(d).
     */
    var disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    override fun onStart() {
        // DorlaVikObserver3 dispatches this same action on completion and on error.
        dispatch(SwitchAdapter.FACTORY_10)
    }

    @SuppressLint("CheckResult")
    fun loadDiseases() {
        interactor.observeDiseases()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(ResultTransformer())
                .a(object : io.reactivex.SingleObserver<Any> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposables?.add(d)
                    }

                    override fun onSuccess(o: Any) {
                        o as List<Disease>
                        // Same dispatch as showDiseaseList.
                        dispatch(ListActionMapper(o, 5))
                    }

                    override fun onError(e: Throwable) {
                        // A RetrofitException has its error body read as a BaseResponse. Any other
                        // error becomes a 500 response with the shared fallback message. Both go
                        // out through onHatedFoodsSaved, as tag 3.
                        if (e is RetrofitException) {
                            val errorResponse = e.getErrorResponse(BaseResponse::class.java)
                            onHatedFoodsSaved(errorResponse)

                        } else {
                            onHatedFoodsSaved(BaseResponse(500, false, "خطایی رخ داده است، لطفا دوباره تلاش کنید"))
                        }
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun loadHatedFoods() {
        interactor.fetchHatedFoods().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(ResultTransformer())
                .a(object : io.reactivex.SingleObserver<Any> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        disposables?.add(d)
                    }

                    override fun onSuccess(o: Any) {
                        o as List<HatedFoods>
                        // Same dispatch as showHatedFoodsList.
                        dispatch(ListActionMapper(o, 4))
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Same split as loadDiseases, but errors go out through
                        // showHatedFoodsError as tag 2.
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
        interactor.foodCount.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(object : io.reactivex.MaybeObserver<Any> {
            override fun onError(error: Throwable) {
                error.printStackTrace()
                // Tag 1 is the same message slot showWarning uses.
                dispatch(StringArgAction("خطایی رخ داده است، لطفا دوباره تلاش کنید", 1))
            }

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables?.add(d)
            }

            override fun onComplete() {
                // No value is reported as a count of 0, through the same tag 4 as a real count.
                onHatedFoodRemoved(0)
            }

            override fun onSuccess(t: Any) {
                t as Int
                dispatch(IntArgConsumer(t, 4))
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadUserLevel() {
        interactor.weightLogCount.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(object : io.reactivex.MaybeObserver<Any> {
            override fun onError(error: Throwable) {
                error.printStackTrace()
                // Tag 2 is the same message slot showSaveMessage uses.
                dispatch(StringArgAction("خطایی رخ داده است، لطفا دوباره تلاش کنید", 2))
            }

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables?.add(d)
            }

            override fun onComplete() {
                // No value is reported as a count of 0, through the same tag 5 as a real count.
                onHatedFoodSelected(0)
            }

            override fun onSuccess(t: Any) {
                t as Int
                dispatch(IntArgConsumer(t, 5))
            }


        })
    }

    override fun onRetry() {
        // DorlaVikObserver3 dispatches the same action after a successful save.
        dispatch(ModelMapperAdapter.DROP_RESULT)
    }

    override fun onHatedFoodsSaved(baseResponse: BaseResponse) {
        dispatch(ResponseAction(baseResponse, 3))
    }

    override fun dispose() {
        // The flag is set before the handles are disposed. This also disposes subscriptions added
        // by the observer classes, since they share this container.
        disposed = true
        disposables?.dispose()
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        dispatch(MedicalDataAction(dorlaVikOverviewViewModel, 5))
    }

    override fun showDiseaseList(diseases: List<Disease>) {
        dispatch(ListActionMapper(diseases, 5))
    }

    override fun showHatedFoodsList(hatedFoods: List<HatedFoods>) {
        dispatch(ListActionMapper(hatedFoods, 4))
    }

    override fun showHatedFoodsError(baseResponse: BaseResponse) {
        dispatch(ResponseAction(baseResponse, 2))
    }

    override fun showWarning(warningText: String?) {
        dispatch(StringArgAction(warningText, 1))
    }

    override fun onHatedFoodsEmpty() {
        dispatch(TaggedBundleDispatcher.TAG10)
    }

    override fun onHatedFoodSelected(count: Int) {
        dispatch(IntArgConsumer(count, 5))
    }

    override fun onHatedFoodRemoved(count: Int) {
        dispatch(IntArgConsumer(count, 4))
    }

    override fun showSaveMessage(message: String?) {
        dispatch(StringArgAction(message, 2))
    }

    override fun onHatedFoodsCleared() {
        // DietSyncObserver dispatches the same action on success.
        dispatch(SyncDataDispatcher.closer)
    }

    override fun hideProgress() {
        dispatch(TaggedValueDispatcher.HIDE_PROGRESS)
    }

    override fun showLoadingHatedFoods() {
        dispatch(TaggedDispatcher.TAG10)
    }

}
