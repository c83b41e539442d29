/*
 * Declares a call that takes a token and one multipart file part and emits a single
 * ResponseBlogUserAvatar.
 */
package blog

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import okhttp3.MultipartBody

interface BlogAvatarApi {
    fun blogUserAvatar(
        token: String,
        file: MultipartBody.Part,
    ): Single<ResponseBlogUserAvatar>
}
