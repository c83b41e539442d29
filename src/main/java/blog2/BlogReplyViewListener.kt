/*
 * Forwards reply clicks, long clicks and delete clicks from a ReplyAdapter to the listener the
 * given BlogReplyView holds when the click happens.
 */
package blog2

import app.blog.reply.ReplyAdapter
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.utils.blogReplyView.BlogReplyView

class BlogReplyViewListener(val blogReplyView: BlogReplyView) : ReplyAdapter.ReplyListener {

    override fun onReplyClick(comment: ReplyComment?) {
        // If the view has no listener set, the click is dropped.
        blogReplyView.listener?.onReplyClick(comment)
    }

    override fun onReplyLongClick(comment: ReplyComment?) {
        blogReplyView.listener?.onReplyLongClick(comment)
    }

    override fun onDeleteClick(comment: ReplyComment?) {
        blogReplyView.listener?.onReplyAction(comment)
    }
}
