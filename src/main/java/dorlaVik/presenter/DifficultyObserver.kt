/*
 * Delivers the difficulty response to showDifficulty, or turns any failure into a BaseResponse for
 * showError.
 */
package dorlaVik.presenter

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class DifficultyObserver(val presenter: DorlaVikPresenter) : SingleObserver<DifficultyResponse> {


    override fun onSubscribe(d: Disposable) {
        // When disposables is null the subscription is not tracked.
        presenter.disposables?.add(d)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        when (e) {
            is RetrofitException -> {
                // A RetrofitException carries the server's error body, which is read here as a
                // BaseResponse.
                val apiResponse = e.getErrorResponse(BaseResponse::class.java)
                presenter.showError(apiResponse)
            }
            else -> {
                // Any other throwable gets a locally built response with code 500, success false
                // and a fixed user-facing message.
                presenter.showError(BaseResponse(500, false, "خطایی رخ داده است، لطفا دوباره تلاش کنید"))
            }
        }
    }

    override fun onSuccess(response: DifficultyResponse) {
        presenter.showDifficulty(response)
    }


}
