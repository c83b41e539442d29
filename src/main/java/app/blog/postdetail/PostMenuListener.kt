/*
 * Carries out the actions chosen from a post's menu: delete, edit, share and report. Each one acts
 * on the fragment's current post.
 */
package app.blog.postdetail

import android.content.Intent
import app.blog.report.BlogReportSheet
import app.dialog.PostActionsDialog.PostActionsListener
import app.diet.util.ShareHelper
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostActivity

class PostMenuListener(private val fragment: BlogDetailFragment) : PostActionsListener {

    override fun onDelete() {
        fragment.deletePostDialog()
    }

    override fun onEdit() {
        fragment.startActivity(Intent(fragment.context, TribuneEditPostActivity::class.java).apply {
            // The edit screen receives the whole post under the extra key "BlogPost".
            putExtra("BlogPost", fragment.post)
        })
    }

    override fun onShare() {
        ShareHelper.shareBaseUrl(fragment.context, fragment.post?._id)
    }

    override fun onReport() {
        // The `!!` throws if the fragment has no post. The sheet is kept in `reportDialog`, and
        // its tag is reused when showing it.
        fragment.reportDialog = BlogReportSheet("post", fragment.post!!._id, "پست")
        fragment.reportDialog?.show(fragment.parentFragmentManager, fragment.reportDialog?.tag)
    }
}
