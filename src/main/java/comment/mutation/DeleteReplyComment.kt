/*
 * Mutable pair of a reply comment and a comment position.
 */
package comment.mutation

import ir.norrenix.diet.network.models.blog.comment.ReplyComment

data class DeleteReplyComment(var replyComment: ReplyComment, var commentPosition: Int)
