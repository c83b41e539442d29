package tribune.api

import ae.a_2

/**
 * Sends actionType for a post; unlike comment actions, no auth token is passed.
 */
interface TribunePostActionApi {
    fun submitPostAction(postId: String, actionType: String): a_2
}
