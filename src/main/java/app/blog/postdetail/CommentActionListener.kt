/*
 * Handles the confirm dialog for deleting a comment on a post. On confirm, it records the comment
 * as the fragment's delete target and acts only when the comment's author id matches the stored
 * `blog_user_id`. A comment with no `updatedAt` is deleted from the local database and removed
 * from the adapter. Any other comment is deleted through the server with the saved token, and the
 * reply goes to `StatusMessageObserver`.
 */
package app.blog.postdetail

import android.widget.ImageView
import app.dialog.ConfirmDialogListener
import app.diet.util.AnalyticsTracker
import app.blog.prefs.SecurePreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.blog.comment.PostComment
import io.reactivex.schedulers.Schedulers

/**
 * Confirm the deletion of a comment in a post
 * This will be called when user confirm the works of deleting comment
 * @param fragment The BlogDetailFragment
 * @param comment The comment which is going to be deleted
 * @constructor Create CommentActionListener
 */
class CommentActionListener(private val fragment: BlogDetailFragment, private val comment: PostComment) :
    ConfirmDialogListener {

    override fun onPositive() {
        // This is set before the author check, so it is recorded even when nothing gets deleted.
        fragment.deleteCommentTarget = comment
        // A comment whose `user` is null never equals the stored id, so nothing else happens for
        // it.
        if (comment.user?._id == SecurePreferences.getInstance(fragment.requireContext()).prefs.getString("blog_user_id", "")) {
            if (comment.updatedAt == null) {
                fragment.presenter?.interactor?.deleteCommentInDb(comment._id)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnError { e: Throwable -> e.printStackTrace() }
                    ?.subscribe()
                // The row is removed at once, without waiting for the database deletion to finish
                // or succeed.
                fragment.commentAdapter?.removeComment(comment)
            } else {
                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_comment_deleted")
                SecurePreferences.getInstance(fragment.requireContext()).getToken("null")?.let { token ->
                    fragment.presenter?.interactor?.deleteComment(token, comment._id)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(StatusMessageObserver(fragment.presenter!!))
                }
            }
        }
    }

    override fun onNegative() {
        // Declining triggers a click on the fragment's `deleteComment` image view.
        fragment.view?.findViewById<ImageView>(R.id.deleteComment)?.performClick()
    }
}
