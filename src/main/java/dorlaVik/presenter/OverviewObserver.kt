package dorlaVik.presenter

import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import io.reactivex.observers.DisposableMaybeObserver

class OverviewObserver(val presenter: DorlaVikPresenter) : DisposableMaybeObserver<DorlaVikOverviewViewModel>() {
    override fun onSuccess(response: DorlaVikOverviewViewModel) {
        presenter.showOverview(response)
    }

    /**
     * Errors only print the trace; showOverview is not called.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Completion without a value still shows an overview, built from a default
     * DorlaVikOverviewViewModel.
     */
    override fun onComplete() {
        presenter.showOverview(DorlaVikOverviewViewModel())
    }
}
