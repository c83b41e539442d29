/*
 * Mutable pair of a post comment and a reply position.
 */
package comment.mutation

import ir.norrenix.diet.network.models.blog.comment.PostComment

data class ReplyOfReplyComment(
    var postComment: PostComment,
    var replyPosition: Int
)
