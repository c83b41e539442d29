package dorlaVik.presenter

import app.base.BasePresenter
import app.dorlavik.callbacks.GenerateDataCallback
import diet.api.DietRepository
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

/**
 * Presenter that is also its own GenerateDataCallback. Each callback method forwards the call to
 * every attached view through dispatch.
 */
class DorlaVikOverviewPresenter2(intractorAbstraction: DietRepository) :
    BasePresenter<GenerateDataCallback>(), GenerateDataCallback {

    private val interactor: DietRepository = intractorAbstraction

    fun loadOverview() {
        interactor.dietOverview
            .l(io.reactivex.schedulers.Schedulers.io())
            .i(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(object : io.reactivex.observers.DisposableMaybeObserver<DorlaVikOverviewViewModel>() {
                // Errors are only printed, and the view gets no call.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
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
        dispatch { it.onStart() }
    }

    override fun onGenerateDataLoaded(data: Data?) {
    dispatch { it.onGenerateDataLoaded(data) }
}

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        dispatch { it.showOverview(dorlaVikOverviewViewModel) }
    }

    override fun onRetry() {
        dispatch { it.onRetry() }
    }

}
