/*
 * Handles a Maybe for DietDataPresenter: its subscription joins the presenter's disposables, a
 * value or an empty completion calls onHatedFoodsEmpty, and an error is printed and shown through
 * showWarning.
 */
package dorlaVik.presenter


class DietSyncTextObserver(presenter: DietDataPresenter) : io.reactivex.MaybeObserver<Any> {

    val presenter = presenter

    override fun onComplete() {
        presenter.onHatedFoodsEmpty()
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onSuccess(t: Any) {
        presenter.onHatedFoodsEmpty()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.showWarning("خطایی رخ داده است، لطفا دوباره تلاش کنید")
    }


}
