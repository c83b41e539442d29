package tribune.followers2

import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

/**
 * The response type is nullable, so callers must handle a null result.
 */
interface TribuneFollowersSource {
    fun getFollowers(
        token: String, userId: String, page: Int, pageSize: Int
    ): m_2<ResponseTribuneUserFollowers?>
}
