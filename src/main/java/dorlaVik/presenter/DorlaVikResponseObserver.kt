/*
 * Handles the generation response. On success it caches the response in DorlaVikDefaults and then
 * asks the presenter to fetch diet foods. On failure it sends a BaseResponse to showApiError,
 * either read from the server's error body or built locally.
 */
package dorlaVik.presenter

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import dorlaVik.DorlaVikDefaults
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.ResponseDorlaVik
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class DorlaVikResponseObserver(val presenter: DorlaVikPresenter) : SingleObserver<ResponseDorlaVik> {

    override fun onSubscribe(d: Disposable) {
        // When disposables is null the subscription is not tracked.
        presenter.disposables?.add(d)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        when (e) {
            is RetrofitException -> {
                // The server's error body is read as a BaseResponse through getErrorResponse.
                val apiResponse = e.getErrorResponse(BaseResponse::class.java)
                presenter.showApiError(apiResponse)
            }
            else -> {
                // Any non-Retrofit throwable gets a local response with code 500, success false
                // and a fixed message.
                presenter.showApiError(BaseResponse(500, false, "خطایی رخ داده است، لطفا دوباره تلاش کنید"))
            }
        }
    }

    override fun onSuccess(response: ResponseDorlaVik) {
        // Stored before fetchDietFoods runs, so the response is already in DorlaVikDefaults
        // when that call starts.
        DorlaVikDefaults.dorlaVikResponse = response

        presenter.fetchDietFoods()
    }
}
