/*
 * Handles a view click by the action code fixed at construction. Code 0 finishes the tag-posts
 * activity, and every other code calls its loadPosts.
 */
package app.hilt.tagposts

import android.view.View
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity

internal class TagPostsClickListener (
        private val activity: TagPostsActivity,
        private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_FINISH_ACTIVITY ->
                activity.finish()
            else ->
                activity.loadPosts()
        }
    }

    companion object {

        private const val ACTION_FINISH_ACTIVITY = 0
    }
}
