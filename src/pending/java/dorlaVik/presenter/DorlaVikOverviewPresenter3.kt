package dorlaVik.presenter

import android.annotation.SuppressLint

import app.food.usecase.ListActionMapper
import app.dispatch3.IntArgConsumer
import app.dispatch3.RecordCursorMapper
import app.dispatch3.SwitchTaskE
import app.dorlavik.callbacks.HatedFoodsListCallback
import app.util.callback.TypedFunction
import ae.MaybeObserver
import mvp.BasePresenter
import ce.AndroidSchedulers
import de.Disposable
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import io.reactivex.observers.DisposableMaybeObserver
import app.schedulers.Schedulers

import java.util.ArrayList

/**
 * Acts as both presenter and HatedFoodsListCallback; each callback method below only forwards its
 * argument to the attached view through runOnView.
 */
class DorlaVikOverviewPresenter(var interactor: DietRepository) : BasePresenter<HatedFoodsListCallback>(), HatedFoodsListCallback {

    @SuppressLint("CheckResult")
    fun loadHatedFoods() {
        // Results are observed on the main thread, so every runOnView call in these subscriptions
        // happens on the UI thread.
        interactor.hatedFoods.subscribeOn(Schedulers.c).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MaybeObserver<Any> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                // An empty result and an error both give the view an empty list, so the view
                // always receives a list and is never left waiting.
                val listActionMapper = ListActionMapper(ArrayList<HatedFoods>(), 6)
                this@DorlaVikOverviewPresenter.runOnView(listActionMapper)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                val listActionMapper = ListActionMapper(ArrayList<HatedFoods>(), 6)
                this@DorlaVikOverviewPresenter.runOnView(listActionMapper)
            }

            override fun onSuccess(o: Any) {
                val hatedFoods = o as List<HatedFoods>
                val listActionMapper = ListActionMapper(hatedFoods, 6)
                this@DorlaVikOverviewPresenter.runOnView(listActionMapper)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadFoodCount() {
        val source = interactor.diseaseCount.subscribeOn(Schedulers.c).observeOn(AndroidSchedulers.mainThread())
        source.subscribe(object : MaybeObserver<Any> {

            override fun onSubscribe(d: Disposable) {
            }

            // No value counts as zero; onHatedFoodCountChanged builds the same IntArgConsumer
            // action that the success path builds.
            override fun onComplete() {
                this@DorlaVikOverviewPresenter.onHatedFoodCountChanged(0)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                this@DorlaVikOverviewPresenter.onHatedFoodCountChanged(0)
            }

            override fun onSuccess(o: Any) {
                val count = (o as Number).toInt()
                val intArgConsumer = IntArgConsumer(count, 6)
                this@DorlaVikOverviewPresenter.runOnView(intArgConsumer)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun saveHatedFoods(list: List<HatedFoods>) {
        interactor.insertHatedFoods(list).subscribeOn(Schedulers.c).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MaybeObserver<Any> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                // Every outcome ends with the action hideProgress also sends, so the view learns
                // only that the save ended, not how.
                this@DorlaVikOverviewPresenter.runOnView(RecordCursorMapper.instance9)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                this@DorlaVikOverviewPresenter.runOnView(RecordCursorMapper.instance9)
            }

            override fun onSuccess(o: Any) {
                o as List<HatedFoods>

                this@DorlaVikOverviewPresenter.runOnView(RecordCursorMapper.instance9)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun saveOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        interactor.insertDietOverview(dorlaVikOverviewViewModel).subscribeOn(Schedulers.c).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MaybeObserver<Any> {

            override fun onSubscribe(d: Disposable) {
            }

            // Complete and error fall back to the action onStart sends; only a returned value
            // moves on with the action onRetry sends.
            override fun onComplete() {
                this@DorlaVikOverviewPresenter.runOnView(TypedFunction.FUNCTION_10)

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                this@DorlaVikOverviewPresenter.runOnView(TypedFunction.FUNCTION_10)

            }

            override fun onSuccess(o: Any) {
                (o as Number).toLong()
                this@DorlaVikOverviewPresenter.runOnView(SwitchTaskE.instance11)

            }
        })
    }

    override fun onStart() {
        runOnView(TypedFunction.FUNCTION_10)

    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        runOnView(OverviewViewModelAction(dorlaVikOverviewViewModel, 6))

    }

    override fun onRetry() {
        runOnView(SwitchTaskE.instance11)

    }

    override fun showHatedFoodsItems(list: List<HatedFoods>?) {
        runOnView(ListActionMapper(list, 6))

    }

    override fun hideProgress() {
        runOnView(RecordCursorMapper.instance9)

    }

    override fun onHatedFoodCountChanged(i: Int) {
        runOnView(IntArgConsumer(i, 6))
    }

    @SuppressLint("CheckResult")
    fun loadOverview() {
        interactor.dietOverview.subscribeOn(Schedulers.c).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : DisposableMaybeObserver<Any>() {
                    // With nothing stored, a fresh default view model is shown so the screen still
                    // fills in.
                    override fun onComplete() {
                        val overview = DorlaVikOverviewViewModel()
                        this@DorlaVikOverviewPresenter.showOverview(overview)

                    }

                    // Errors are only logged, and the view is left as it was.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSuccess(o: Any) {
                        val dorlaVikOverviewViewModel = o as DorlaVikOverviewViewModel
                        this@DorlaVikOverviewPresenter.showOverview(dorlaVikOverviewViewModel)

                    }

                }
        )
    }
}
