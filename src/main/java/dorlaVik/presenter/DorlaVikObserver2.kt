/*
 * Hands a Maybe's Data to the presenter, or null when the Maybe is empty or fails; the error
 * itself is neither printed nor passed on.
 */
package dorlaVik.presenter

import ir.norrenix.diet.network.models.dorlaVik.generate.Data

class DorlaVikObserver2(private val presenter: DorlaVikOverviewPresenter2) :
    io.reactivex.observers.DisposableMaybeObserver<Data>() {

    override fun onSuccess(data: Data) {
        presenter.onGenerateDataLoaded(data)
    }

    override fun onComplete() {
        presenter.onGenerateDataLoaded(null)
    }

    override fun onError(e: Throwable) {
        presenter.onGenerateDataLoaded(null)
    }
}
