/*
 * Serves followers pages for a user by passing the token, user id, page and page size straight to
 * TribuneFollowersApi.fetchUserFollowers. It returns that Single unchanged, with no caching,
 * paging logic or error mapping of its own.
 */
package tribune.followers2

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import tribune.api.TribuneCommentActionApi
import tribune.followers3.TribuneFollowersApi

class TribuneFollowersRepository(
    private val tribuneGetUserFollowers: TribuneFollowersApi,
    private val tribuneChangeUserFollowStatus: TribuneCommentActionApi
) : TribuneFollowersSource {

    override fun getFollowers(
        token: String,
        userId: String,
        page: Int,
        pageSize: Int
    ): Single<ResponseTribuneUserFollowers> {
        return tribuneGetUserFollowers.fetchUserFollowers(
            token,
            userId,
            page,
            pageSize,

        )
    }


}
