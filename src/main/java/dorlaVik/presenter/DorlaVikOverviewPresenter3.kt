/*
 * Loads and saves a diet overview and a list of hated foods through DietRepository. Each Maybe
 * runs on the io scheduler and delivers its result on the Android main thread. The presenter
 * implements the same HatedFoodsListCallback as its view, so every observer reports through the
 * presenter's own override. That override passes the call on via ifViewAttached. Empty or failed
 * loads become fallback values: an empty list, zero or a default view model. Each save ends in a
 * view callback whatever the outcome.
 */
package dorlaVik.presenter

import android.annotation.SuppressLint

import app.dorlavik.callbacks.HatedFoodsListCallback
import io.reactivex.MaybeObserver
import mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * interactor is a public var, so a different repository can be set after construction and is used
 * by later calls.
 */
class DorlaVikOverviewPresenter3(var interactor: DietRepository) : BasePresenter<HatedFoodsListCallback>(), HatedFoodsListCallback {

    @SuppressLint("CheckResult")
    fun loadHatedFoods() {
        // The repository result is typed as Any here and cast only in onSuccess.
        interactor.getHatedFoods().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MaybeObserver<Any> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                // An empty Maybe still shows an empty list, so the view is always given a list.
                showHatedFoodsItems(ArrayList<HatedFoods>())
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // A failure also shows an empty list, so the view cannot tell an error from having
                // no hated foods.
                showHatedFoodsItems(ArrayList<HatedFoods>())
            }

            override fun onSuccess(o: Any) {
                // Unchecked cast: only the List type is checked at runtime, not its elements.
                val hatedFoods = o as List<HatedFoods>
                showHatedFoodsItems(hatedFoods)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadFoodCount() {
        val source = interactor.getHatedFoodCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        source.subscribe(object : MaybeObserver<Any> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                // Both the empty and the error outcome report a count of 0.
                this@DorlaVikOverviewPresenter3.onHatedFoodCountChanged(0)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                this@DorlaVikOverviewPresenter3.onHatedFoodCountChanged(0)
            }

            override fun onSuccess(o: Any) {
                // Any Number is accepted. For example, a Long of 3 becomes 3, while a Long above
                // Int.MAX_VALUE keeps only its low 32 bits.
                val count = (o as Number).toInt()
                onHatedFoodCountChanged(count)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun saveHatedFoods(list: List<HatedFoods>) {
        interactor.insertHatedFoods(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MaybeObserver<Any> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                // Every terminal outcome hides progress, so the indicator is cleared whether the
                // insert succeeds, finishes empty or fails.
                hideProgress()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                hideProgress()
            }

            override fun onSuccess(o: Any) {
                o as List<HatedFoods>

                hideProgress()
            }
        })
    }

    @SuppressLint("CheckResult")
    fun saveOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        interactor.insertDietOverview(dorlaVikOverviewViewModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MaybeObserver<Any> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                // Empty and error outcomes both call onStart, while a successful insert calls
                // onRetry.
                onStart()

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                onStart()

            }

            override fun onSuccess(o: Any) {
                (o as Number).toLong()
                onRetry()

            }
        })
    }

    override fun onStart() {
        // Every callback override forwards to the view through ifViewAttached and adds no logic of
        // its own.
        ifViewAttached { it.onStart() }

    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        ifViewAttached { it.showOverview(dorlaVikOverviewViewModel) }

    }

    override fun onRetry() {
        ifViewAttached { it.onRetry() }

    }

    override fun showHatedFoodsItems(list: List<HatedFoods>?) {
        ifViewAttached { it.showHatedFoodsItems(list) }

    }

    override fun hideProgress() {
        ifViewAttached { it.hideProgress() }

    }

    override fun onHatedFoodCountChanged(i: Int) {
        ifViewAttached { it.onHatedFoodCountChanged(i) }
    }

    @SuppressLint("CheckResult")
    fun loadOverview() {
        // DisposableMaybeObserver supplies onSubscribe itself, unlike the plain MaybeObserver used
        // in the other methods.
        interactor.getDietOverview().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : DisposableMaybeObserver<Any>() {
                    override fun onComplete() {
                        val overview = DorlaVikOverviewViewModel()
                        // With no stored overview, a freshly constructed default view model is
                        // shown.
                        this@DorlaVikOverviewPresenter3.showOverview(overview)

                    }

                    override fun onError(e: Throwable) {
                        // Unlike the other loads, an error here only prints the stack trace and
                        // makes no view call.
                        e.printStackTrace()
                    }

                    override fun onSuccess(o: Any) {
                        val dorlaVikOverviewViewModel = o as DorlaVikOverviewViewModel
                        this@DorlaVikOverviewPresenter3.showOverview(dorlaVikOverviewViewModel)

                    }

                }
        )
    }
}
