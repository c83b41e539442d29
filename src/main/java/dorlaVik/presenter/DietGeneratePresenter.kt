/*
 * Saves and reads the stored diet overview through DietRepository, subscribing on the io scheduler
 * and observing on the Android main thread, and relays each outcome to the attached
 * BaseDietCallback view through its own overrides. saveDiet treats an emitted Long and an empty
 * completion alike, both leading to onRetry, while a save error leads to onStart. fetchDiet shows
 * the stored overview, or a new default DorlaVikOverviewViewModel when none is emitted, and
 * reports an error through onStart.
 */
package dorlaVik.presenter

import android.annotation.SuppressLint
import mvp.BasePresenter
import app.dorlavik.callbacks.BaseDietCallback
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel

class DietGeneratePresenter(intractorAbstraction: DietRepository) : BasePresenter<BaseDietCallback>(), BaseDietCallback {

    var interactor: DietRepository = intractorAbstraction
    /**
     * Holds the subscription that saveDiet's observer receives in onSubscribe.
     */
    var disposables: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    override fun onStart() {
        ifViewAttached { it.onStart() }
    }

    @SuppressLint("CheckResult")
    fun saveDiet(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        interactor.insertDietOverview(dorlaVikOverviewViewModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.MaybeObserver<Any> {
            override fun onComplete() {
                onRetry()
            }

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables?.add(d)
            }

            override fun onSuccess(t: Any) {
                // The emitted value must be a Long; it is not used beyond the cast.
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

    @SuppressLint("CheckResult")
    fun fetchDiet() {
        interactor.getDietOverview()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<Any>() {
                    override fun onComplete() {
                        // An empty result still gives the view an overview to show, a freshly
                        // constructed default.
                        showOverview(DorlaVikOverviewViewModel())
                    }

                    override fun onSuccess(t: Any) {
                        t as DorlaVikOverviewViewModel
                        showOverview(t)
                    }

                    override fun onError(error: Throwable) {
                        error.printStackTrace()
                        onStart()
                    }
                })
    }
}
