/*
 * Handles a Maybe for DietDataPresenter: its subscription joins the presenter's disposables, a
 * value or an empty completion calls hideProgress, and an error is printed and reported as a 500
 * BaseResponse through showHatedFoodsError.
 */
package dorlaVik.presenter

import ir.norrenix.diet.network.models.BaseResponse

class HatedFoodsObserver(presenter: DietDataPresenter) : io.reactivex.MaybeObserver<Any> {

    val presenter = presenter

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onComplete() {
        presenter.hideProgress()
    }

    override fun onSuccess(t: Any) {
        presenter.hideProgress()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.showHatedFoodsError(BaseResponse(500,false,"خطایی رخ داده است، لطفا دوباره تلاش کنید"))
    }
}
