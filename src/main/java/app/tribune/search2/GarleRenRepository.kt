/*
 * Implements GarleRenApi by delegating each call to one of three injected services, adding no
 * caching, mapping or error handling of its own. User search goes to searchUsers2 on
 * tribune.search.GarleRenApi, which is imported under an alias because this package declares an
 * interface with the same simple name. Hashtag search goes to searchTags2 on GarleRenTagsService,
 * and post edits go to TribuneService.tribuneEditPost with the arguments in the same order.
 */
package app.tribune.search2

import io.reactivex.Single
import app.network.GarleRenTagsService
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import tribune.api3.TribuneService
import tribune.search.GarleRenApi as TribuneSearchUserService

class GarleRenRepository(
    private val tribuneEditPost: TribuneService,
    private val garleRenUser: TribuneSearchUserService,
    private val searchHashtags : GarleRenTagsService
    ) : GarleRenApi {

    override fun searchUser(token: String, text: String): Single<ResponseGarleRenUser> {
        return garleRenUser.searchUsers2(token, text)
    }

    override fun searchHashtags(token: String, text: String): Single<ResponseGarleRenTags> {
        return searchHashtags.searchTags2(token, text)
    }

    override fun tribuneEditPost(
        token: String,
        postId: String,
        tribuneAddPostParams: TribuneAddPostParams
    ): Single<BaseResponse> =  tribuneEditPost.tribuneEditPost(
        token,
        postId,
        tribuneAddPostParams
    )
}
