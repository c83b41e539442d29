package app.sharepost.ui

import app.observer.ApiSingleObserver
import app.tribune.search.GarleRenMutualTagAndUser
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class SearchUsersCallback(private val viewModel: SharePostViewModel) : ApiSingleObserver() {
    override fun onError(e: Throwable) {
        e.printStackTrace()
        viewModel.captureEnabled.j(false)

        when {
            // Retrofit errors carry the server's own message; any other error gets a generic
            // try-again text.
            e is RetrofitException -> {
                viewModel.navigationEvent.j(e.getErrorResponse<BaseResponse>(BaseResponse::class.java).message)
            }
            else -> {
                viewModel.navigationEvent.j(
                        "خطا رخ داده است، لطفا دوباره تلاش کنید"
                )
            }
        }
    }

    override fun onSuccess(t: Any) {
        // Throws ClassCastException if the result is not a ResponseGarleRenUser.
        t as ResponseGarleRenUser
        // An empty result leaves shareItems untouched.
        if (t.users.isNotEmpty()) {
            mutableListOf<GarleRenMutualTagAndUser>().run {
                // Each user is wrapped with only its user field set.
                t.users.forEach { user ->
                    add(GarleRenMutualTagAndUser(userSearch = user) )
                }
                viewModel.shareItems.j(this)
            }
        }
    }
}
