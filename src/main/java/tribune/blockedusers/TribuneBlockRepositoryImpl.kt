/*
 * Forwards each repository call, with its arguments unchanged, to one of two APIs. Blocking goes
 * through the post-action API's submitPostAction, and the list comes from the blocked-user API. No
 * caching, mapping or error handling is added, so callers get the API streams directly.
 */
package tribune.blockedusers

import io.reactivex.Single
import tribune.api.TribunePostActionApi
import app.tribune.blocked.TribuneBlockedUserApi
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser

class TribuneBlockRepositoryImpl(
    private val tribuneGetUserBlockedAccounts: TribuneBlockedUserApi,
    private val tribuneBlockUser: TribunePostActionApi,
) : TribuneBlockRepository {
    override fun blockUser(token: String, userId: String): io.reactivex.Completable {
        return tribuneBlockUser.submitPostAction(token, userId)
    }

    override fun getBlockedUsers(token: String, lastId: Int, limit: Int): Single<ResponseTribuneBlockedUser> {
        return tribuneGetUserBlockedAccounts.fetchBlockedUsers(token, lastId, limit)
    }
}
