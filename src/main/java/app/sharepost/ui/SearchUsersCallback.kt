/*
 * Receives the user search result and writes it into the share view model. Each returned user is
 * wrapped as a GarleRenMutualTagAndUser and the whole list replaces shareItems in one set. A
 * failure prints the stack trace, turns captureEnabled off and posts a message to navigationEvent.
 * That message is the server's error text for a RetrofitException, or a fixed fallback text for
 * anything else.
 */
package app.sharepost.ui

import observers.ApiSingleObserver
import app.tribune.search.GarleRenMutualTagAndUser
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class SearchUsersCallback(private val viewModel: SharePostViewModel) : ApiSingleObserver<ResponseGarleRenUser>() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
        // This undoes the captureEnabled = true that SearchUsersAction sets before the request.
        viewModel.captureEnabled.setValue(false)

        when {
            e is RetrofitException -> {
                viewModel.navigationEvent.setValue(e.getErrorResponse(BaseResponse::class.java).message)
            }
            else -> {
                viewModel.navigationEvent.setValue(
                        "خطا رخ داده است، لطفا دوباره تلاش کنید"
                )
            }
        }
    }

    override fun onSuccess(t: ResponseGarleRenUser) {
        // Throws ClassCastException if the result is not a ResponseGarleRenUser.
        t as ResponseGarleRenUser
        // For an empty result, shareItems keeps the empty list set before the request.
        if (t.users.isNotEmpty()) {
            mutableListOf<GarleRenMutualTagAndUser>().run {
                t.users.forEach { user ->
                    add(GarleRenMutualTagAndUser(user = user) )
                }
                viewModel.shareItems.setValue(this)
            }
        }
    }
}
