package app.tribune.likes

import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts
import api.tribune.TribuneLikedPostsApi

/**
 * Passes every argument unchanged to the API, with no caching, paging logic or error handling.
 */
class TribuneLikedPostsRepository(val tribuneGetPostLikedList: TribuneLikedPostsApi) : LikedPostsRepository {
    override fun getLikedPosts(token: String, postId: String, page: Int, size: Int): m_2<ResponseTribuneUserLikedPosts> =
        tribuneGetPostLikedList.fetchLikedPosts(token, postId, page, size)
}
