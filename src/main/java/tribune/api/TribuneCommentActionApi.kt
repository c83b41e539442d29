/*
 * A contract for sending an action type on a comment, authorized by a token, where the Completable
 * signals only completion or error.
 */
package tribune.api

import io.reactivex.Completable

interface TribuneCommentActionApi {
    fun submitCommentAction(commentId: String, actionType: String, authToken: String): Completable
}
