package tribune.api

import io.reactivex.Completable

/**
 * Requests a follow of userId, authorized by the given token.
 */
interface TribuneFollowApi {
    fun submitFollow(token: String, userId: String): Completable
}
