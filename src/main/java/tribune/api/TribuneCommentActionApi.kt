package tribune.api

import ae.a_2

/**
 * Sends actionType for a comment, authorized by the given authToken.
 */
interface TribuneCommentActionApi {
    fun submitCommentAction(commentId: String, actionType: String, authToken: String): a_2
}
