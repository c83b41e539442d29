/*
 * Declares sending a post with a token, an optional multipart thumbnail and a metadata body,
 * answered once by a Single.
 */
package tribune.post2

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface TribunePostApi {
    fun tribuneSendPost(
        userToken: String,
        thumbnail: MultipartBody.Part?,
        metadata: RequestBody
    ):Single<BaseResponse>

}
