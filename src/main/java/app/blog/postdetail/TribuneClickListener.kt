/*
 * Turns each tap on the post detail screen into one of sixteen behaviours, chosen by the action
 * code fixed at construction. Codes 0 to 14 each have their own branch, and every other code falls
 * to the last one. The branches read and write the reply, report and delete selection state held
 * on BlogDetailFragment, show or hide views found through findCachedViewById, and send network
 * work through the fragment's PostDetailPresenter and its interactor, subscribing on the
 * computation scheduler and observing on the main thread. Several branches share the fragment's
 * lastRequestTime as a one-second tap throttle, and BlogDetailFragment.pendingActionId is reset to
 * -1 whenever the delete or report bar is closed.
 */
package app.blog.postdetail

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText
import ir.norrenix.diet.utils.ProgressView
import ir.norrenix.diet.utils.blogReplyView.BlogReplyView
import app.blog.report.BlogReportSheet
import app.blog.async.BlogFragment
import app.dialog.ConfirmDialog
import app.dialog.PostActionsDialog
import app.prefs.UserPreferences
import app.blog.prefs.SecurePreferences
import app.diet.util.ShareHelper
import app.diet.util.AnalyticsTracker
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One instance serves one view, and the val action decides which branch onClick runs; it cannot
 * change after construction.
 */
class TribuneClickListener(
    val fragment: BlogDetailFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read; all input comes from the fragment's fields and its cached
     * views.
     */
    override fun onClick(v: View?) {
        when (action) {
            // close the reply bar
            0 -> {
                // Clearing both reply fields means the next send through action 1 posts a
                // top-level comment instead of a reply.
                fragment.replyTarget = null
                fragment.replyToReply = null
                (fragment.findCachedViewById(R.id.relReply) as RelativeLayout?)?.visibility = View.GONE
                (fragment.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)?.setText("")
                // The !! throws if the edit text is not found by the cached view lookup.
                fragment.hideKeyboard((fragment.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)!!)
            }
            // send a comment, or a reply to the selected comment
            1 -> {
                // Users who fail this status check get showLogin. Users who pass it but have no
                // usable user name get showUserNameDialog instead.
                if (SecurePreferences.getInstance(fragment.requireContext()).getUserStatus(true)) {
                    // Shared one-second throttle: with lastRequestTime at 4400 and a tap at 5000
                    // the gap is 600 ms, so the tap is dropped; a tap at 5500 has a gap of 1100
                    // ms, so it proceeds and stamps 5500. Actions 1, 7, 9, 10 and 11 share this
                    // stamp, so a back tap within a second of a like is also dropped.
                    if (SystemClock.elapsedRealtime() - fragment.lastRequestTime < 1000L) return
                    fragment.lastRequestTime = SystemClock.elapsedRealtime()
                    // Only non-blank text goes on; input made only of whitespace is trimmed to
                    // empty and gets the toast instead.
                    if ((fragment.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)?.text.toString().trim().isNotEmpty()) {
                        fragment.hideKeyboard((fragment.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)!!)
                        // An open delete bar is dismissed before sending, which releases both
                        // delete targets and the adapter's selection; pendingActionId is read
                        // through the class name, so the reset is shared by every
                        // BlogDetailFragment.
                        if ((fragment.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                            (fragment.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility = View.GONE
                            fragment.deleteCommentTarget = null
                            fragment.pendingDeleteReply = null
                            fragment.commentAdapter?.clearSelection()
                            BlogDetailFragment.pendingActionId = -1
                        }
                        if ((fragment.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                            fragment.reportedComment = null
                            (fragment.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility = View.GONE
                            fragment.commentAdapter?.clearSelection()
                            BlogDetailFragment.pendingActionId = -1
                        }
                        fragment.setStatusBarColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDark))
                        // Both an empty stored user name and the literal text null count as having
                        // no user name, which routes to showUserNameDialog instead of sending.
                        if ("" != SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("") &&
                            "null" != SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("")) {
                            (fragment.findCachedViewById(R.id.sendComment) as TextView?)?.visibility = View.INVISIBLE
                            (fragment.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)?.isEnabled = false
                            (fragment.findCachedViewById(R.id.progressBarSendComment) as ProgressBar?)?.visibility = View.VISIBLE
                            var replyText = ""
                            val commentTarget = fragment.replyTarget
                            // With neither reply target set, the text goes out as a new top-level
                            // comment; otherwise it is composed into a reply.
                            if (commentTarget == null && fragment.replyToReply == null) {
                                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
                                // When getToken yields null or the fragment has no presenter, no
                                // request is made.
                                if (token != null) {
                                    val presenter = fragment.presenter as PostDetailPresenter?
                                    if (presenter != null) {
                                        // The post must already be loaded, or the !! throws.
                                        val postId = fragment.post!!._id
                                        val commentText = (fragment.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)?.text.toString().trim()
                                        // The request runs on the computation scheduler, and its
                                        // result is handled on the main thread by
                                        // AddCommentCallback, which receives the same trimmed text
                                        // and post id.
                                        presenter.interactor.addComment(token, postId, commentText)
                                            .subscribeOn(Schedulers.computation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(AddCommentCallback(presenter, commentText, postId))
                                    }
                                }
                            } else {
                                // A nested-reply target wins over a comment target when choosing
                                // whose name to mention; that name is read from the parent
                                // comment's replies at replyPosition.
                                if (fragment.replyToReply != null) {
                                    val userName = fragment.replyToReply?.postComment?.replies
                                        ?.get(fragment.replyToReply!!.replyPosition)?.user?.userName
                                    // Example: a mentioned user named user1 with typed text "
                                    // thanks " gives "@user1 thanks".
                                    replyText = "@" + userName + " " + (fragment.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)?.text.toString().trim()
                                } else if (commentTarget != null) {
                                    replyText = "@" + fragment.replyTarget?.user?.userName + " " + (fragment.findCachedViewById(R.id.editText) as PreventSoftKeyBoardEditText?)?.text.toString().trim()
                                }
                                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
                                if (token != null) {
                                    val presenter = fragment.presenter as PostDetailPresenter?
                                    if (presenter != null) {
                                        val postId = fragment.post!!._id
                                        // The reply is always attached to replyTarget,
                                        // even when answering a nested reply. That target must be
                                        // set alongside replyToReply, or the !! throws.
                                        val commentId = fragment.replyTarget!!._id
                                        // AddCommentReplyObserver receives the same post id,
                                        // comment id and composed text that were sent.
                                        presenter.interactor.addCommentReply(token, postId, commentId, replyText)
                                            .subscribeOn(Schedulers.computation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(AddCommentReplyObserver(presenter, postId, commentId, replyText))
                                    }
                                }
                            }
                        } else {
                            fragment.showUserNameDialog()
                        }
                        // The event is logged once the text passes the blank check, whether a
                        // request was started or the user-name dialog was shown.
                        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_commented")
                    } else {
                        // Blank text only shows a short toast, but the throttle stamp has already
                        // been updated at this point.
                        Toast.makeText(fragment.context, "لطفا نظر خود را وارد کنید", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A user who fails the getUserStatus(true) check sees the blocked-account
                    // dialog, and nothing else happens.
                    fragment.showBlockedAccountDialog()
                }
            }
            // open the list of users who liked the post
            2 -> {
                val post = fragment.post
                // The liked-users screen opens only when the post is loaded and has at least one
                // like; the post id is passed as the postId extra.
                if (post != null && post.likes > 0) {
                    fragment.startActivity(Intent(fragment.context, TribunePostLikedListActivity::class.java).putExtra("postId", post._id))
                }
            }
            // cancel the report selection
            3 -> {
                // Both report targets are cleared, so a later action 5 cannot act on a stale
                // selection.
                fragment.reportedComment = null
                fragment.reportedReply = null
                fragment.commentAdapter?.clearSelection()
                (fragment.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility = View.GONE
                BlogDetailFragment.pendingActionId = -1
                fragment.setStatusBarColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDark))
            }
            // cancel the delete selection
            4 -> {
                // deleteCommentTarget holds a selected comment, and pendingDeleteReply holds
                // a selected reply. Both are cleared here.
                if (fragment.deleteCommentTarget != null) {
                    fragment.commentAdapter?.clearSelection()
                    fragment.deleteCommentTarget = null
                }
                // A selected reply is highlighted inside the nested BlogReplyView of the comment
                // row at commentPosition, so its adapter is reached through the layout manager. If
                // that row is not currently laid out, the view lookup gives null and only the
                // field is cleared.
                fragment.pendingDeleteReply?.let { target ->
                    val view = fragment.commentLayoutManager?.findViewByPosition(target.commentPosition)
                    val blogReplyView = view?.findViewById<BlogReplyView>(R.id.blogReplyView)
                    val replyAdapter = blogReplyView?.adapter
                    if (replyAdapter != null) {
                        replyAdapter.selectedPosition = -1
                        // notifyDataSetChanged rebinds every reply row so that the new
                        // selectedPosition takes effect.
                        replyAdapter.notifyDataSetChanged()
                    }
                    fragment.pendingDeleteReply = null
                }
                (fragment.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility = View.GONE
                BlogDetailFragment.pendingActionId = -1
                fragment.setStatusBarColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDark))
            }
            // report the selected comment or reply
            5 -> {
                val reply = fragment.reportedReply
                // A selected reply takes precedence over a selected comment. If neither is set,
                // the !! on reportedComment throws.
                val type = if (reply != null) "reply" else "comment"
                // With a reply selected, the sheet gets type reply and the reply's id; otherwise
                // it gets type comment and the selected comment's id.
                val targetId = if (reply != null) {
                    reply._id
                } else {
                    fragment.reportedComment!!._id
                }
                // A null id skips the sheet: reportDialog is then set to null and show is not
                // called. The tag passed to show is read from reportDialog, which at that moment
                // is the new sheet.
                val reportSheet = if (targetId == null) null else BlogReportSheet(type, targetId, "نظر")
                fragment.reportDialog = reportSheet
                reportSheet?.show(fragment.childFragmentManager, fragment.reportDialog?.tag)
            }
            // ask before deleting the selected comment or reply
            6 -> {
                // A selected comment takes precedence, and the reply path runs only when no
                // comment is selected; with neither set, the tap does nothing. What happens on
                // confirmation is left to CommentActionListener or ReplyActionListener, which is
                // passed to ConfirmDialog along with the two button labels.
                val comment = fragment.deleteCommentTarget
                if (comment != null) {
                    val listener = CommentActionListener(fragment, comment)
                    ConfirmDialog(
                        fragment.requireActivity(),
                        listener,
                        "میخواهید نظر خود را حذف کنید؟",
                        "بله", "خیر"
                    ).show()
                }
                else {
                    fragment.pendingDeleteReply?.let { target ->
                        val listener = ReplyActionListener(fragment, target)
                        ConfirmDialog(
                            fragment.requireActivity(),
                            listener,
                            "میخواهید نظر خود را حذف کنید؟",
                            "بله", "خیر"
                        ).show()
                    }
                }
            }
            // back
            7 -> {
                if (SystemClock.elapsedRealtime() - fragment.lastRequestTime < 1000L) return
                fragment.lastRequestTime = SystemClock.elapsedRealtime()
                // activity is null once the fragment is detached, and in that case nothing
                // happens.
                fragment.activity?.onBackPressed()
            }
            // share the post
            8 -> {
                // A null post id is passed through when the post has not loaded.
                ShareHelper.shareBaseUrl(fragment.context, fragment.post?._id)
            }
            // open the post menu
            9 -> {
                if (SystemClock.elapsedRealtime() - fragment.lastRequestTime < 1000L) return
                fragment.lastRequestTime = SystemClock.elapsedRealtime()

                // Without a usable user name the menu does not open, and showUserNameDialog runs
                // instead.
                if ("" != SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("") &&
                    "null" != SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("")) {

                    // Before the menu opens, any open delete bar, reply bar or report bar is
                    // closed and its selection released.
                    if ((fragment.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                        (fragment.findCachedViewById(R.id.deleteLayout) as RelativeLayout?)?.visibility = View.GONE
                        fragment.deleteCommentTarget = null
                        fragment.pendingDeleteReply = null
                        fragment.commentAdapter?.clearSelection()
                        BlogDetailFragment.pendingActionId = -1
                    }

                    // The reply bar is closed by clicking closeReply, so whatever listener that
                    // view carries runs, instead of the fields being cleared here.
                    if ((fragment.findCachedViewById(R.id.relReply) as RelativeLayout?)?.visibility == View.VISIBLE) {
                        (fragment.findCachedViewById(R.id.closeReply) as ImageView?)?.performClick()
                    }

                    if ((fragment.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility == View.VISIBLE) {
                        fragment.reportedComment = null
                        (fragment.findCachedViewById(R.id.reportLayout) as RelativeLayout?)?.visibility = View.GONE
                        fragment.commentAdapter?.clearSelection()
                        BlogDetailFragment.pendingActionId = -1
                    }

                    fragment.setStatusBarColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDark))
                    val listener = PostMenuListener(fragment)
                    val activity = fragment.requireActivity()
                    // isOwner is true only when the stored blog_user_id equals the author's id; a
                    // post with no user gives a null id, which never equals the stored string, so
                    // the dialog receives false.
                    val isOwner = SecurePreferences.getInstance(fragment.requireContext()).prefs.getString("blog_user_id", "") == fragment.post!!.user?._id
                    val dialog: Dialog = PostActionsDialog(activity, listener, isOwner)
                    dialog.setCancelable(true)
                    dialog.show()
                } else {
                    fragment.showUserNameDialog()
                }
            }
            // load more comments
            10 -> {
                if (SystemClock.elapsedRealtime() - fragment.lastRequestTime < 1000L) return
                fragment.lastRequestTime = SystemClock.elapsedRealtime()
                // Nothing loads before commentsResponse arrives. More comments are requested only
                // while the server count exceeds the rows shown: a count of 12 with 10 rows loads
                // more, and a count of 10 with 10 rows does not.
                fragment.commentsResponse?.let { response ->
                    if (response.count > fragment.commentAdapter!!.itemCount) {
                        (fragment.findCachedViewById(R.id.loadMoreComments) as TextView?)?.isEnabled = false
                        (fragment.findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.VISIBLE
                        val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null") ?: return
                        val presenter = fragment.presenter as PostDetailPresenter? ?: return
                        val postId = fragment.post!!._id
                        val items = fragment.commentAdapter!!.items
                        // The paging cursor is the createdAt of the last row, or an empty string
                        // when the list is empty, and the next page asks for 5 comments.
                        val lastCreatedAt = if (items.isNotEmpty()) items[items.lastIndex].createdAt else ""
                        presenter.loadPostComments(token, postId, lastCreatedAt, 5, null)
                    }
                }
            }
            // like or unlike the post
            11 -> {
                if (SecurePreferences.getInstance(fragment.requireContext()).getUserStatus(true)) {
                    if (SystemClock.elapsedRealtime() - fragment.lastRequestTime < 1000L) return
                    fragment.lastRequestTime = SystemClock.elapsedRealtime()
                    if ("" != SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("") &&
                        "null" != SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("")) {
                        // The icon, the flag and the count change at once, whether or not a
                        // request is sent. For example, a liked post with 3 likes becomes unliked
                        // with 2, and 2 is written to likeCount.
                        if (fragment.post!!.isLiked) {
                            fragment.post!!.isLiked = false
                            (fragment.findCachedViewById(R.id.like) as ImageView?)?.setImageResource(R.drawable.icn_like_unselect)
                            val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
                            if (token != null) {
                                val presenter = fragment.presenter as PostDetailPresenter?
                                if (presenter != null) {
                                    val postId = fragment.post!!._id
                                    // Unliking uses dislikePost with LikeObserver, while liking
                                    // uses likePost with LikeCompletableObserver.
                                    presenter.interactor.dislikePost(token, postId)
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(LikeObserver(presenter, postId))
                                }
                            }
                            fragment.post!!.likes = fragment.post!!.likes - 1
                            AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_like_deleted")
                        } else {
                            (fragment.findCachedViewById(R.id.like) as ImageView?)?.setImageResource(R.drawable.icn_like_selected)
                            fragment.post!!.isLiked = true
                            val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
                            if (token != null) {
                                val presenter = fragment.presenter as PostDetailPresenter?
                                if (presenter != null) {
                                    val postId = fragment.post!!._id
                                    presenter.interactor.likePost(token, postId)
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(LikeCompletableObserver(presenter, postId))
                                }
                            }
                            fragment.post!!.likes = fragment.post!!.likes + 1
                            AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_liked")
                        }
                        // After either branch, the updated post is handed to
                        // BlogFragment.cachePost, so the new flag and count travel with it.
                        BlogFragment.cachePost(fragment.post!!)
                        (fragment.findCachedViewById(R.id.likeCount) as TextView?)?.text = fragment.post!!.likes.toString()
                    } else {
                        fragment.showUserNameDialog()
                    }
                } else {
                    fragment.showBlockedAccountDialog()
                }
            }
            // open the profile of the post's author
            12 -> {
                // The profile is opened by user name, with userId fixed to the string -1.
                val intent = Intent(fragment.context, TribuneUserProfileActivity::class.java).putExtra("userId", "-1")
                fragment.startActivity(intent.putExtra("userName", fragment.post!!.user?.userName))
            }
            // retry with the app token
            13 -> {
                (fragment.findCachedViewById(R.id.progressView) as ProgressView?)?.visibility = View.VISIBLE
                (fragment.findCachedViewById(R.id.progressView) as ProgressView?)?.showProgress()
                // This cast has no ?, so a null presenter throws here.
                val presenter = fragment.presenter as PostDetailPresenter
                // getString falls back to "" when "token" is absent. That value, not null, goes
                // into loginWithCookie.
                val token = UserPreferences.getInstance(App.context).prefs.getString("token", "")!!
                // The token comes from UserPreferences, not from the SecurePreferences store the
                // other branches use.
                presenter.loginWithCookie(token)
            }
            // retry loading the post
            14 -> {
                (fragment.findCachedViewById(R.id.progressView) as ProgressView?)?.visibility = View.VISIBLE
                // The branch returns early without a token or a presenter; userId must be
                // non-null, or the !! throws.
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null") ?: return
                val presenter = fragment.presenter as PostDetailPresenter? ?: return
                presenter.loadPostDetail(token, fragment.userId!!)
            }
            // retry with the blog token
            else -> {
                (fragment.findCachedViewById(R.id.progressView) as ProgressView?)?.visibility = View.VISIBLE
                (fragment.findCachedViewById(R.id.progressView) as ProgressView?)?.showProgress()
                // This branch is reached by any action outside 0 to 14. The token is read from
                // SecurePreferences with fallback g, and loadUserDetail is called on the presenter
                // without the PostDetailPresenter cast.
                val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("g")
                if (token != null) {
                    fragment.presenter.loadUserDetail(token)
                }
            }
        }
    }
}
