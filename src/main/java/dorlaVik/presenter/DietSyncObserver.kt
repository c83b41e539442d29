/*
 * Handles a Maybe for DietDataPresenter: its subscription joins the presenter's disposables, a
 * value or an empty completion calls onHatedFoodsCleared, and an error is printed and shown
 * through showSaveMessage.
 */
package dorlaVik.presenter


class DietSyncObserver(presenter: DietDataPresenter) : io.reactivex.MaybeObserver<Any> {

    val presenter = presenter

    override fun onComplete() {
        presenter.onHatedFoodsCleared()
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onSuccess(t: Any) {
        presenter.onHatedFoodsCleared()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.showSaveMessage("خطایی رخ داده است، لطفا دوباره تلاش کنید")
    }
}
