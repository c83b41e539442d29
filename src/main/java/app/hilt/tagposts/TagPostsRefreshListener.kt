/*
 * Serves two list updates for the tag-posts screen. A swipe refresh marks the load as REFRESH and
 * asks the presenter for the first page again. An activity result that is RESULT_OK and carries a
 * DeletedPostId extra removes the matching post from the adapter and notifies the RecyclerView of
 * the removed row and the rows after it.
 */
package app.hilt.tagposts

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.blog.async.BlogFragment
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import params.BlogPostsParams
import app.blog.prefs.SecurePreferences

internal class TagPostsRefreshListener(private val activity: TagPostsActivity, action: Int) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    override fun onRefresh() {
        activity.loadState = BlogFragment.LoadSource.REFRESH
        // A refresh always asks for page 0 with 15 posts. The string "null" is the fallback passed
        // to getToken.
        activity.presenter.loadBlogPosts(
            BlogPostsParams(
                SecurePreferences.getInstance(activity).getToken("null"),
                activity.tag, 0, 15))
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null && data.hasExtra("DeletedPostId")) {
                val adapter = activity.adapter
                if (adapter != null) {
                    val id = data.getStringExtra("DeletedPostId")
                    if (id != null) {
                        // When no loaded post has the returned id, the callback returns here and
                        // leaves the list untouched.
                        val deletedPost: BlogPost = adapter.posts.firstOrNull { post -> post._id == id } ?: return
                        // indexOf finds the first post equal to the one just matched, which gives
                        // the position whose row is removed.
                        val adapterPosition = adapter.posts.indexOf(deletedPost)
                        if (adapterPosition != -1 && adapterPosition < adapter.posts.size) {
                            adapter.posts.removeAt(adapterPosition)
                            adapter.notifyItemRemoved(adapterPosition)
                            // Update the others
                            val shiftCount = adapter.itemCount
                            // The range starts at the removed index and uses the adapter's item
                            // count after removal. For example, if 5 posts are shown and index 2
                            // is removed, an itemCount of 4 gives notifyItemRangeChanged(2, 4).
                            adapter.notifyItemRangeChanged(adapterPosition, shiftCount)
                        }
                    }
                }
            }
        }
    }
}
