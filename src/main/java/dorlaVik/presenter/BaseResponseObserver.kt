/*
 * Forwards a Maybe's outcome to DietDataPresenter: an emitted value and an empty completion both
 * call showLoadingHatedFoods, while an error is printed and reported through onHatedFoodsSaved as
 * a 500 failure BaseResponse.
 */
package dorlaVik.presenter

import ir.norrenix.diet.network.models.BaseResponse

class BaseResponseObserver(presenter: DietDataPresenter) : io.reactivex.MaybeObserver<Any> {

    val presenter = presenter

    override fun onComplete() {
        presenter.showLoadingHatedFoods()
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        presenter.disposables?.add(d)
    }

    override fun onSuccess(t: Any) {
        presenter.showLoadingHatedFoods()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.onHatedFoodsSaved(BaseResponse(500,false,"خطایی رخ داده است، لطفا دوباره تلاش کنید"))
    }
}
