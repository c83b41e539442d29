/*
 * Serves LikedPostsRepository by passing every argument straight to
 * TribuneLikedPostsApi.fetchLikedPosts and returning its Single unchanged.
 */
package app.tribune.likes

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts
import api.tribune.TribuneLikedPostsApi

class TribuneLikedPostsRepository(val tribuneGetPostLikedList: TribuneLikedPostsApi) : LikedPostsRepository {
    override fun getLikedPosts(token: String, postId: String, page: Int, size: Int): Single<ResponseTribuneUserLikedPosts> =
        tribuneGetPostLikedList.fetchLikedPosts(token, postId, page, size)
}
