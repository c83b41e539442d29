/*
 * Declares an Rx call that edits a post by its id, given an API key and post parameters, emitting
 * one BaseResponse.
 */
package tribune.api3

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import io.reactivex.Single

interface TribuneService {
    fun tribuneEditPost(
        postId: String,
        apiKey: String,
        params: TribuneAddPostParams
    ): Single<BaseResponse>
}
