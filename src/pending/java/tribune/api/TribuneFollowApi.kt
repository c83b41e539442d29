package tribune.api

import io.reactivex.Completable

/**
 * Requests a follow of userId, authorized by the given authToken.
 */
interface TribuneFollowApi {
    fun submitFollow(userId: String, authToken: String): Completable
}
