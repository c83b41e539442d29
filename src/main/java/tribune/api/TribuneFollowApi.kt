package tribune.api

import ae.a_2

/**
 * Requests a follow of userId, authorized by the given authToken.
 */
interface TribuneFollowApi {
    fun submitFollow(userId: String, authToken: String): a_2
}
