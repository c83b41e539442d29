package app.tribune.service

import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

/**
 * Fetches the followers of userId in pages, sized by pageSize and pageCount.
 */
interface TribuneFollowersApi {

    fun getTribuneFollowers(
        userId: String,
        pageSize: Int,
        pageCount: Int
    ): m_2<ResponseTribuneUserFollowers>
}
