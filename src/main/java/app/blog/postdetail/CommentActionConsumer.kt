/*
 * Routes items from RxJava streams into the post detail screen, with kind, fixed at construction,
 * choosing what accept does with each one. Kinds 0, 1 and 2 and any kind outside 0 to 6 open the
 * report or delete panel for a comment or reply. Kinds 3 and 4 complete a hashtag or mention in
 * the input box, and kinds 5 and 6 open the reply bar. Each branch works only on views and fields
 * held by owner: which panels are visible, the report, delete and reply targets, and the status
 * bar colour. The reply kinds also reset the static pendingActionId.
 */
package app.blog.postdetail

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.blog.prefs.SecurePreferences
import comment.mutation.DeleteReplyComment
import comment.mutation.ReplyOfReplyComment
import androidx.core.content.ContextCompat
import io.reactivex.functions.Consumer
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText

/**
 * Each instance handles one kind of action for one BlogDetailFragment. The item given to accept
 * must be of the type that kind casts to, or the cast throws ClassCastException.
 */
class CommentActionConsumer(val owner: BlogDetailFragment, val kind: Int) : Consumer<Any> {

    /**
     * Branches on kind rather than on the runtime type of value, so one item type can mean
     * different actions; a PostComment, for example, is handled by kinds 0, 2 and 5.
     */
    override fun accept(value: Any) {
        when (kind) {
            // Open the report panel for a post comment
            0 -> {
                val comment = value as PostComment
                // A stored user name that is empty or the literal text null counts as missing, and
                // then showUserNameDialog runs instead of opening a panel. The same check guards
                // kinds 1 and 2 and the delete-reply branch, but not the reply kinds 5 and 6.
                if ("" != SecurePreferences.getInstance(owner.requireContext())
                        .getUserUserName("") && "null" != SecurePreferences.getInstance(
                        owner.requireContext()
                    ).getUserUserName("")
                ) {
                    // The report and delete panels are kept apart: opening the report panel hides
                    // a visible delete panel and drops both delete targets with it.
                    if ((owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                        (owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility =
                            View.GONE
                        owner.deleteCommentTarget = null
                        owner.pendingDeleteReply = null
                    }
                    // performClick runs the close button's click listener, so an open reply bar is
                    // shut the same way a tap on it would shut it.
                    if ((owner.findCachedViewById(R.id.relReply) as RelativeLayout?)?.visibility == View.VISIBLE)
                        (owner.findCachedViewById(R.id.closeReply) as ImageView?)?.performClick()
                    // After this branch reportedComment holds the comment and reportedReply is
                    // null; kind 1 sets the opposite pair, so only one report target is ever set
                    // by this class.
                    owner.reportedComment = comment
                    owner.reportedReply = null
                    // The status bar turns blue while the report or delete panel is open; the
                    // reply kinds set colorPrimaryDark instead.
                    owner.setStatusBarColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.blue
                        )
                    )
                    (owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility =
                        View.VISIBLE
                } else owner.showUserNameDialog()
            }
            // Open the report panel for a reply
            1 -> {
                val reply = value as ReplyComment
                if ("" != SecurePreferences.getInstance(owner.requireContext())
                        .getUserUserName("") && "null" != SecurePreferences.getInstance(
                        owner.requireContext()
                    ).getUserUserName("")
                ) {
                    if ((owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                        (owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility =
                            View.GONE
                        owner.deleteCommentTarget = null
                        owner.pendingDeleteReply = null
                    }
                    if ((owner.findCachedViewById(R.id.relReply) as RelativeLayout?)?.visibility == View.VISIBLE)
                        (owner.findCachedViewById(R.id.closeReply) as ImageView?)?.performClick()
                    // Only the reply is kept as the report target, so a comment left over from an
                    // earlier kind 0 report is cleared here.
                    owner.reportedComment = null
                    owner.reportedReply = reply
                    owner.setStatusBarColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.blue
                        )
                    )
                    (owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility =
                        View.VISIBLE
                } else owner.showUserNameDialog()
            }
            // Open the delete panel for a post comment
            2 -> {
                val comment = value as PostComment
                if ("" != SecurePreferences.getInstance(owner.requireContext())
                        .getUserUserName("") && "null" != SecurePreferences.getInstance(
                        owner.requireContext()
                    ).getUserUserName("")
                ) {
                    // Opening the delete panel first hides a visible report panel and clears both
                    // report targets.
                    if ((owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                        owner.reportedComment = null
                        owner.reportedReply = null
                        (owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility =
                            View.GONE
                    }
                    if ((owner.findCachedViewById(R.id.relReply) as RelativeLayout?)?.visibility == View.VISIBLE)
                        (owner.findCachedViewById(R.id.closeReply) as ImageView?)?.performClick()
                    // pendingDeleteReply is cleared so the PostComment is the only delete target;
                    // the delete-reply branch at the end does the reverse.
                    owner.pendingDeleteReply = null
                    owner.deleteCommentTarget = comment
                    owner.setStatusBarColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.blue
                        )
                    )
                    (owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility =
                        View.VISIBLE
                } else owner.showUserNameDialog()
            }
            // Replace the hashtag being typed with the selected tag
            3 -> {
                val tag = value as TribuneTag
                val title = tag.title
                val text = (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                    ?.text.toString()
                // Empty text leaves the box, the suggestion list and its panel untouched.
                if (text.isNotEmpty()) {
                    // Keeps everything up to and including the last #, then adds the tag title and
                    // a space. For text "hi #fo" and title "food" the box becomes "hi #food ".
                    // With no # in the text, lastIndexOf gives -1, the prefix is empty, and the
                    // box holds only the title and a space.
                    val tags = text.substring(0, text.lastIndexOf("#") + 1)
                    (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                        ?.setText("")
                    (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                        ?.append("$tags$title")
                    (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                        ?.append(" ")
                    // Once a tag is chosen, the suggestion list is emptied and relSuggestion is
                    // hidden.
                    owner.suggestionAdapter?.addItems(ArrayList())
                    (owner.findCachedViewById(R.id.relSuggestion) as RelativeLayout?)?.visibility =
                        View.GONE
                }
            }
            // Replace the mention being typed with the selected user name
            4 -> {
                val user = value as UserSearch
                val user2 = user.userName
                val text = (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                    ?.text.toString()
                if (text.isNotEmpty()) {
                    // Same rewrite as kind 3, but cut at the last @; for "hey @al" and user name
                    // "ali" the box becomes "hey @ali ".
                    val users = text.substring(0, text.lastIndexOf("@") + 1)
                    (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                        ?.setText("")
                    (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                        ?.append("$users$user2")
                    (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                        ?.append(" ")
                    owner.suggestionAdapter?.addItems(ArrayList())
                    (owner.findCachedViewById(R.id.relSuggestion) as RelativeLayout?)?.visibility =
                        View.GONE
                }
            }
            // Start replying to a post comment
            5 -> {
                val comment = value as PostComment
                // A visible report or delete panel is closed, its targets and the adapter's
                // selection are cleared, and pendingActionId is reset to -1. A panel that is
                // already hidden is left as it is.
                if ((owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                    owner.reportedComment = null
                    owner.reportedReply = null
                    (owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility =
                        View.GONE
                    owner.commentAdapter?.clearSelection()
                    BlogDetailFragment.pendingActionId = -1
                }
                if ((owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                    (owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility =
                        View.GONE
                    owner.deleteCommentTarget = null
                    owner.pendingDeleteReply = null
                    owner.commentAdapter?.clearSelection()
                    BlogDetailFragment.pendingActionId = -1
                }
                owner.setStatusBarColor(
                    ContextCompat.getColor(
                        owner.requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                // The comment's user and that user's userName must be non-null, or the !! in the
                // hint call throws NullPointerException.
                owner.replyTarget = comment
                (owner.findCachedViewById(R.id.replyTo) as TextView?)?.let { target ->
                    owner.setReplyToHint(target, owner.replyTarget!!.user?.userName!!)
                }
                (owner.findCachedViewById(R.id.relReply) as RelativeLayout?)?.visibility =
                    View.VISIBLE
                (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                    ?.requestFocus()
                // Runs after requestFocus, so the input box already has focus when the keyboard is
                // toggled.
                owner.toggleKeyboard()
            }
            // Start replying to a reply
            6 -> {
                val replyComment = value as ReplyOfReplyComment
                // Unlike kind 5, closing a panel here does not call clearSelection on the comment
                // adapter.
                if ((owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                    owner.reportedComment = null
                    owner.reportedReply = null
                    (owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility =
                        View.GONE
                    BlogDetailFragment.pendingActionId = -1
                }
                if ((owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                    (owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility =
                        View.GONE
                    owner.deleteCommentTarget = null
                    owner.pendingDeleteReply = null
                    BlogDetailFragment.pendingActionId = -1
                }
                owner.setStatusBarColor(
                    ContextCompat.getColor(
                        owner.requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                // Both fields are set: replyToReply keeps the reply being answered and its
                // position, while replyTarget points at the parent PostComment.
                owner.replyToReply = replyComment
                // The hint names the user of the reply at replyPosition in the parent's replies.
                // That index must be valid and that reply must have a user, or get or the !!
                // throws.
                owner.replyTarget = replyComment.postComment
                (owner.findCachedViewById(R.id.replyTo) as TextView?)?.let { target ->
                    owner.setReplyToHint(
                        target,
                        owner.replyToReply!!.postComment.replies?.get(replyComment.replyPosition)?.user!!.userName
                    )
                }
                (owner.findCachedViewById(R.id.relReply) as RelativeLayout?)?.visibility =
                    View.VISIBLE
                (owner.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)
                    ?.requestFocus()
                owner.toggleKeyboard()
            }
            // Open the delete panel for a reply
            else -> {
                // Reached by any kind outside 0 to 6, and value must then be a DeleteReplyComment.
                val comment = value as DeleteReplyComment
                if ("" != SecurePreferences.getInstance(owner.requireContext())
                        .getUserUserName("") && "null" != SecurePreferences.getInstance(
                        owner.requireContext()
                    ).getUserUserName("")
                ) {
                    if ((owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                        owner.reportedComment = null
                        owner.reportedReply = null
                        (owner.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility =
                            View.GONE
                    }
                    if ((owner.findCachedViewById(R.id.relReply) as RelativeLayout?)?.visibility == View.VISIBLE)
                        (owner.findCachedViewById(R.id.closeReply) as ImageView?)?.performClick()
                    // Only pendingDeleteReply is set, the reverse of kind 2, so exactly one delete
                    // target is non-null.
                    owner.deleteCommentTarget = null
                    owner.pendingDeleteReply = comment
                    owner.setStatusBarColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.blue
                        )
                    )
                    (owner.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility =
                        View.VISIBLE
                } else owner.showUserNameDialog()
            }
        }
    }
}
