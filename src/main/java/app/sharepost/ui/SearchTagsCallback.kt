/*
 * Receives the hashtag search result and writes it into the share view model. Each returned tag is
 * wrapped as a GarleRenMutualTagAndUser and the whole list replaces shareItems in one set. A
 * failure turns captureEnabled off and posts a message to navigationEvent. That message is the
 * server's error text for a RetrofitException, or a fixed fallback text for anything else.
 */
package app.sharepost.ui

import observers.ApiSingleObserver
import app.tribune.search.GarleRenMutualTagAndUser
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

class SearchTagsCallback(private val viewModel: SharePostViewModel) : ApiSingleObserver<ResponseGarleRenTags?>() {
    override fun onError(e: Throwable) {
        // This undoes the captureEnabled = true that SearchTagsAction sets before the request.
        viewModel.captureEnabled.setValue(false)

        when {
            e is RetrofitException -> {
                // The message is read from the error body parsed as a BaseResponse.
                viewModel.navigationEvent.setValue(
                    e.getErrorResponse(BaseResponse::class.java).message
                )
            }
            else -> {
                viewModel.navigationEvent.setValue(
                        "خطا رخ داده است، لطفا دوباره تلاش کنید"
                )
            }
        }
    }

    override fun onSuccess(t: ResponseGarleRenTags) {
        // Throws ClassCastException if the result is not a ResponseGarleRenTags.
        t as ResponseGarleRenTags
        // For an empty result, shareItems keeps the empty list set before the request.
        if (t.data.isNotEmpty()) {
            mutableListOf<GarleRenMutualTagAndUser>().run {
                t.data.forEach { tag ->
                    add(GarleRenMutualTagAndUser(tribuneTag = tag))
                }
                viewModel.shareItems.setValue(this)
            }
        }
    }
}
