/*
 * A contract for sending an action type on a post, with no token parameter, completing without a
 * value.
 */
package tribune.api

import io.reactivex.Completable

interface TribunePostActionApi {
    fun submitPostAction(postId: String, actionType: String): Completable
}
