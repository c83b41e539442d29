/*
 * Observes the request that submits a post. On failure it sets waterMode to true and posts a
 * message to navigationEvent. That message is the server's error text for a RetrofitException, or
 * a fixed fallback text for anything else. On success it sets editable to true.
 */
package app.sharepost.ui

import observers.ApiSingleObserver
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class SubmitPostCallback(private val viewModel: SharePostViewModel) : ApiSingleObserver<BaseResponse>() {
    override fun onError(e: Throwable) {
        viewModel.waterMode.setValue(true)
        when (e) {
            is RetrofitException -> {
                // The message comes from the error body parsed as a BaseResponse.
                viewModel.navigationEvent.setValue(e.getErrorResponse(BaseResponse::class.java).message)
            }
            else -> {
                viewModel.navigationEvent.setValue("خطایی رخ داده است، لطفا دوباره تلاش کنید")
            }
        }
    }

    override fun onSuccess(t: BaseResponse) {
        t as BaseResponse

        // The response body itself is not read; only the success path matters here.
        viewModel.editable.setValue(true)
    }
}
