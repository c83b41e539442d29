package api.tribune

import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts

/**
 * Returns one page of the posts userId liked, at most itemsPerPage long.
 */
interface TribuneLikedPostsApi {
    fun fetchLikedPosts(
        userId: String,
        bearerToken: String,
        pageNumber: Int,
        itemsPerPage: Int
    ): m_2<ResponseTribuneUserLikedPosts>
}
