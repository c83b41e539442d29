package tribune.followers3

import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

interface TribuneFollowersApi {
    /**
     * Followers come back one page at a time, at most perPage entries per call.
     */
    fun fetchUserFollowers(
        userId: String,
        token: String,
        page: Int,
        perPage: Int
    ): m_2<ResponseTribuneUserFollowers>
}
