/*
 * Turns the choices in a post's action dialog into work for the tag-posts activity, always for the
 * one post given at construction. Delete defers to the activity's own confirmation dialog. Edit
 * starts the edit screen with the post as the "BlogPost" extra. Share passes only the post id to
 * ShareHelper. Report builds a report sheet for that id and shows it through the activity's
 * fragment manager.
 */
package app.hilt.tagposts

import android.content.Intent
import app.dialog.PostActionsDialog
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostActivity
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import app.blog.report.BlogReportSheet
import app.diet.util.ShareHelper

internal class PostMenuListener(
    private val activity: TagPostsActivity,
    private val post: BlogPost
) : PostActionsDialog.PostActionsListener {

    override fun onDelete() {
        activity.deletePostDialog()
    }

    override fun onEdit() {
        val intent =
            Intent(
                activity.applicationContext,
                TribuneEditPostActivity::class.java
            )
        intent.putExtra("BlogPost", post)
        activity.startActivity(intent)
    }

    override fun onShare() {
        ShareHelper.shareBaseUrl(activity.applicationContext, post._id)
    }

    override fun onReport() {
        // Kept on the activity in bottomSheet, so the same instance is shown and can be reached
        // later.
        activity.bottomSheet = BlogReportSheet("post", post._id,"پست")
        activity.bottomSheet?.show(
            activity.supportFragmentManager,
            activity.bottomSheet?.tag
        )
    }
}
