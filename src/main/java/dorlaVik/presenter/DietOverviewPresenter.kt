/*
 * Loads targets and saves or reads the stored diet overview through DietRepository, subscribing on
 * the io scheduler and observing on the Android main thread, then relays each result to the
 * attached TargetCallback view. loadTargets and saveOverview discard their subscription handle in
 * onSubscribe, and the class holds no disposables container. Every outcome of loadTargets and
 * fetchOverview ends in a view update, with failures and empty results turned into an empty target
 * list or a default overview. Saving differs from DietGeneratePresenter: only an emitted Long
 * leads to onRetry, while empty completion and errors both lead to onStart.
 */
package dorlaVik.presenter

import android.annotation.SuppressLint
import mvp.BasePresenter
import app.dorlavik.callbacks.TargetCallback
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.dorlaVik.view.viewModel.TargetViewModel

class DietOverviewPresenter(intractorAbstraction: DietRepository) : BasePresenter<TargetCallback>(), TargetCallback {

    var interactor: DietRepository = intractorAbstraction

    override fun onStart() {
        ifViewAttached { it.onStart() }
    }

    @SuppressLint("CheckResult")
    fun loadTargets() {
        interactor.getTargets()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.MaybeObserver<Any> {
                    override fun onComplete() {
                        showTargets(ArrayList())
                    }

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}

                    override fun onSuccess(o: Any) {
                        // toMutableList copies the emitted list, so two stored targets reach the
                        // view as a new mutable list holding the same two items.
                        showTargets((o as List<TargetViewModel>).toMutableList())
                    }

                    override fun onError(error: Throwable) {
                        error.printStackTrace()
                        showTargets(ArrayList())
                    }
                })
    }

    /**
     * The parameter allows null, but loadTargets always passes a non-null list.
     */
    override fun showTargets(targets: List<TargetViewModel>?) {
        ifViewAttached { it.showTargets(targets) }
    }

    fun saveOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        interactor.insertDietOverview(dorlaVikOverviewViewModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.MaybeObserver<Any> {
            override fun onComplete() {
                // An empty completion, with no Long to report, is handled the same way as a failed
                // save.
                onStart()
            }

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}

            override fun onSuccess(t: Any) {
                t as Long
                onRetry()
            }

            override fun onError(error: Throwable) {
                error.printStackTrace()
                onStart()
            }
        })
    }

    override fun onRetry() {
        ifViewAttached { it.onRetry() }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        ifViewAttached { it.showOverview(dorlaVikOverviewViewModel) }
    }

    fun fetchOverview() {
        interactor.getDietOverview()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<Any>() {
                    override fun onComplete() {
                        // With no stored overview, a default DorlaVikOverviewViewModel is
                        // shown in its place.
                        showOverview(DorlaVikOverviewViewModel())
                    }

                    override fun onSuccess(t: Any) {
                        t as DorlaVikOverviewViewModel
                        showOverview(t)
                    }

                    override fun onError(error: Throwable) {
                        error.printStackTrace()
                        // A read error is handled like an empty result, so the view still receives
                        // a default overview.
                        showOverview(DorlaVikOverviewViewModel())
                    }
                })
    }

}
