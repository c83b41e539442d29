package app.tribune.blocked

import ae.m_2
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser

interface TribuneBlockedUserApi {

    /**
     * Results are paged by currentPosition and pageSize, with the token sent on each call.
     */
    fun fetchBlockedUsers(token: String, currentPosition: Int, pageSize: Int): m_2<ResponseTribuneBlockedUser>

}
