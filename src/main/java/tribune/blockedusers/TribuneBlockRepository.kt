/*
 * Contract for blocking a tribune user and fetching blocked users by lastId and limit, each call
 * taking a token.
 */
package tribune.blockedusers

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser

interface TribuneBlockRepository {
    fun blockUser(token: String, userId: String): io.reactivex.Completable

    fun getBlockedUsers(token: String, lastId: Int, limit: Int): Single<ResponseTribuneBlockedUser>
}
