/*
 * Carries out the PostActionsDialog choices for one feed item. Delete defers to the fragment's
 * confirmation dialog, edit opens the editor, share passes the post id to ShareHelper, and report
 * opens a BlogReportSheet.
 */
package app.blog.async

import android.content.Intent
import app.blogitem.ViewModelBlogItem
import app.diet.util.ShareHelper
import app.blog.report.BlogReportSheet
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostActivity
import app.dialog.PostActionsDialog

class PostMenuListener(private val fragment: BlogFragment, private val post: ViewModelBlogItem) :
    PostActionsDialog.PostActionsListener {

    override fun onDelete() {
        fragment.deletePostDialog()
    }

    override fun onEdit() {
        val i = Intent(fragment.context, TribuneEditPostActivity::class.java)
        // blogPost!! throws for an item without a post, whereas onShare uses ?. and passes a null
        // id.
        i.putExtra("BlogPost", post.blogPost!!)
        fragment.startActivity(i)
    }

    override fun onShare() {
        ShareHelper.shareBaseUrl(fragment.context, post.blogPost?._id)
    }

    override fun onReport() {
        // The sheet is kept in fragment.reportDialog, so the fragment holds a reference to the
        // open report sheet.
        fragment.reportDialog = BlogReportSheet("post", post.blogPost!!._id, "پست")
        fragment.reportDialog?.show(fragment.childFragmentManager, fragment.reportDialog?.tag)
    }
}
