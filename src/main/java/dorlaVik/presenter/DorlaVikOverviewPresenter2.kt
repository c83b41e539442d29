/*
 * Presents a GenerateDataCallback view: it loads the stored diet overview and relays generated
 * Data and sync outcomes. loadOverview reads the overview on the io scheduler and shows it on the
 * main thread. On an empty result or an error it falls back to a default model, so the view always
 * gets some overview. DorlaVikObserver2 and SyncObserver call onGenerateDataLoaded, onRetry and
 * onStart on this presenter, and each of these forwards to the view through ifViewAttached.
 */
package dorlaVik.presenter

import mvp.BasePresenter
import app.dorlavik.callbacks.GenerateDataCallback
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

class DorlaVikOverviewPresenter2(intractorAbstraction: DietRepository) :
    BasePresenter<GenerateDataCallback>(), GenerateDataCallback {

    val interactor: DietRepository = intractorAbstraction

    /**
     * The Disposable from subscribe is not kept, so the presenter does not cancel this load.
     */
    fun loadOverview() {
        interactor.getDietOverview()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableMaybeObserver<DorlaVikOverviewViewModel>() {
                // Errors are printed, and the view gets a default model, as for an empty result.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showOverview(DorlaVikOverviewViewModel())
                }

                override fun onSuccess(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
                    showOverview(dorlaVikOverviewViewModel)
                }

                // An empty result still reaches the view as a default
                // DorlaVikOverviewViewModel, so the overview is shown even when nothing is
                // stored.
                override fun onComplete() {
                    showOverview(DorlaVikOverviewViewModel())
                }
            })
    }

    override fun onStart() {
        ifViewAttached { it.onStart() }
    }

    /**
     * data is null when the generate Maybe was empty or failed, so the view must handle null.
     */
    override fun onGenerateDataLoaded(data: Data?) {
    ifViewAttached { it.onGenerateDataLoaded(data) }
}

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        ifViewAttached { it.showOverview(dorlaVikOverviewViewModel) }
    }

    override fun onRetry() {
        ifViewAttached { it.onRetry() }
    }

}
