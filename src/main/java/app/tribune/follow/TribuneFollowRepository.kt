package app.tribune.follow

import ae.a_2
import ae.m_2

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

interface TribuneFollowRepository {
    /**
     * Follow requests come back paged; page and limit select the slice.
     */
    fun getFollowRequests(
        token: String,
        page: Int,
        limit: Int
    ): m_2<ResponseTribuneUserFollowers>
    fun changeFollowStatus(token: String,userId:String, status: String):a_2

}
