/*
 * Declares what post writing needs from the tribune backend: user and hashtag search, and sending
 * post text with an optional multipart file part. It also declares a local parse of the text being
 * typed. The network calls answer with Singles, while the parse reports through one of three
 * callbacks instead of returning a value.
 */
package tribune.post

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import okhttp3.MultipartBody

interface TribuneRepository {
    fun searchUsers(token: String, text: String): Single<ResponseGarleRenUser>
    fun searchHashtags(token: String, text: String): Single<ResponseGarleRenTags?>
    fun parseHashtagsAndMentions(
        s: String,
        tag: (tag: String) -> Unit,
        user: (tag: String) -> Unit,
        noting: () -> Unit
    )

    fun sendPost(token: String, part: MultipartBody.Part?, tribuneAddPostParams: TribuneAddPostParams): Single<BaseResponse>

}
