/*
 * Contract for searching users and hashtags by text and for editing an existing post by its id,
 * each call taking a token and returning an RxJava Single.
 */
package app.tribune.search2

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

interface GarleRenApi {

    fun searchUser(token: String, text: String): Single<ResponseGarleRenUser>
    fun searchHashtags(token: String, text: String): Single<ResponseGarleRenTags>
    fun tribuneEditPost(
        token: String,
        postId: String,
        tribuneAddPostParams: TribuneAddPostParams
    ): Single<BaseResponse>
}
