/*
 * Receives the generated diet Data and passes it to the presenter's cancelDietUseCase with a
 * success callback and an error callback. Its subscription is tracked in the presenter's
 * disposables.
 */
package dorlaVik.presenter

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import app.zenvezo.EmptyCallback
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

class DietDataObserver(val presenter: DorlaVikPresenter) : MaybeObserver<Data> {

    override fun onSubscribe(d: Disposable) {
        // Not tracked if disposables is null.
        presenter.disposables?.add(d)
    }

    override fun onError(e: Throwable) {
        // Loading is cleared on error and on empty completion; onSuccess does not clear it here.
        presenter.setLoading(false)

    }

    override fun onSuccess(response: Data) {
        presenter.cancelDietUseCase.execute(
            DietCancelCallback(response, presenter),
            ErrorMessageCallback(presenter),
            EmptyCallback,
            response
        )
    }

    override fun onComplete() {
        presenter.setLoading(false)
    }
}
