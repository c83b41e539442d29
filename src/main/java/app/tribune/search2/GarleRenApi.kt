package app.tribune.search2

import ae.m_2
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

/**
 * User and hashtag search take the text as given. Editing a post reuses TribuneAddPostParams
 * rather than a separate edit type.
 */
interface GarleRenApi {

    fun searchUser(token: String, text: String): m_2<ResponseGarleRenUser>
    fun searchHashtags(token: String, text: String): m_2<ResponseGarleRenTags>
    fun tribuneEditPost(
        token: String,
        postId: String,
        tribuneAddPostParams: TribuneAddPostParams
    ): m_2<BaseResponse>
}
