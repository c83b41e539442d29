/*
 * Carries out the choice made in a post's action dialog for one post. Delete defers to the
 * fragment's confirmation dialog. Edit opens the edit screen with the post object as an extra.
 * Share passes the post id on, and report opens a report sheet.
 */
package app.profile

import android.content.Intent
import app.dialog.PostActionsDialog
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import app.blog.report.BlogReportSheet
import app.diet.util.ShareHelper

class PostOptionsListener(@JvmField val fragment: TribuneUserProfileFragment, @JvmField val post: BlogPost) :
    PostActionsDialog.PostActionsListener {
    override fun onDelete() {
        fragment.deletePostDialog()
    }

    override fun onEdit() {
        fragment.startActivity(Intent(fragment.context, TribuneEditPostActivity::class.java)
            .putExtra("BlogPost", post))
    }

    override fun onShare() {
        ShareHelper.shareBaseUrl(fragment.context, post._id)
    }

    override fun onReport() {
        // Kept on the fragment so that the show call and its tag below read this same sheet
        // instance.
        fragment.reportSheet = BlogReportSheet("post", post._id, "پست")
        fragment.reportSheet?.show(
            fragment.childFragmentManager,
            fragment.reportSheet?.tag
        )
    }

}
