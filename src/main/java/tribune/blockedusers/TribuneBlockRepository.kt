package tribune.blockedusers

import ae.m_2
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser

/**
 * Blocked users are paged by lastId and limit, each call taking the token.
 */
interface TribuneBlockRepository {
    fun blockUser(token: String, userId: String): ae.a_2

    fun getBlockedUsers(token: String, lastId: Int, limit: Int): m_2<ResponseTribuneBlockedUser>
}
