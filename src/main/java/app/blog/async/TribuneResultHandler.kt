/*
 * Handles results from screens the fragment launched, and swipe-to-refresh, with the branch picked
 * by a constructor code. Codes 1, 2 and 4 reload the feed. Each first marks the fragment's
 * loadSource as REFRESH, then calls loadBlogPosts with the stored token and the arguments 0 and
 * 15. Code 0 clears the tribune badges, and code 3 drops a deleted post from the adapter. Results
 * that are not RESULT_OK are ignored, except in the fallback branch. onRefresh ignores the code
 * and reloads only when a token is stored.
 */
package app.blog.async

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity

/**
 * One instance can serve both as the result callback and as the refresh listener, but only
 * onActivityResult looks at action.
 */
class TribuneResultHandler(val fragment: BlogFragment, val action: Int): ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener{
    override fun onActivityResult(result: ActivityResult?) {
        when(action){
            0 ->{
                // Casting the nullable result to the non-null type throws if result is null, so
                // each coded branch needs a result.
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    // Code 0 hides the fragment badge, sets the shared
                    // MainActivity.lastSelectedTab to 0 and removes the bottom-navigation badge
                    // for the tribune item, if that view exists.
                    fragment.notificationBadge?.hide(true)
                    MainActivity.lastSelectedTab = 0
                    MainActivity.bottomNavigation?.removeBadge(R.id.navigation_tribune)
                }
            }
            1 ->{
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    // loadSource is set before the request is sent, and every reload path in this
                    // class keeps that order.
                    fragment.loadSource = BlogFragment.LoadSource.REFRESH
                    (fragment.presenter as BlogPresenter).loadBlogPosts(
                        params.BlogPostsParams(
                            SecurePreferences.getInstance(fragment.requireContext()).getToken("null"), 0,
                            15
                        )
                    )
                }
            }
            2 ->{
                if((result as ActivityResult).resultCode == Activity.RESULT_OK){
                    // Reload the feed when the result reports an added post
                    val resultData = (result as ActivityResult).data
                    // Only the presence of the "addPost" extra matters. Its value is never read.
                    if (resultData != null && resultData.hasExtra("addPost")) {
                        fragment.loadSource = BlogFragment.LoadSource.REFRESH
                        (fragment.presenter as BlogPresenter).loadBlogPosts(
                            params.BlogPostsParams(
                                SecurePreferences.getInstance(fragment.requireContext()).getToken("null"), 0,
                                15
                            )
                        )
                    }
                }
            }
            3 ->{
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    // Check if the result reports a deleted post
                    val resultData = (result as ActivityResult).data
                    // If the extra is missing, or the adapter is null, the list is left as it is.
                    if (resultData != null && resultData.hasExtra("DeletedPostId")) {
                        // Read the deleted post ID from the result
                        val deletedPostId = resultData.getStringExtra("DeletedPostId")

                        // The first item whose blogPost id equals the deleted id is chosen, so
                        // only one of any duplicates is removed. A null id or no match returns
                        // from onActivityResult at once.
                        fragment.postsAdapter?.let { it ->

                            // Find the item to remove by its ID
                            val itemToRemove = deletedPostId?.let { key ->
                                it.items.find { it.blogPost?._id == key }
                            } ?: return

                            // Get the index of the item to remove
                            val indexToRemove = it.items.indexOf(itemToRemove)

                            // Remove the item from the list and notify the adapter
                            if (indexToRemove != RecyclerView.NO_POSITION && indexToRemove < it.items.size) {
                                // indexOf on an item just found is never -1, so the guard always
                                // passes here. For example, removing index 2 from five items
                                // shifts the old indices 3 and 4 down to 2 and 3, and the range
                                // notification rebinds rows from index 2.
                                it.items.removeAt(indexToRemove)
                                it.notifyItemRemoved(indexToRemove)
                                it.notifyItemRangeChanged(
                                    indexToRemove,
                                    it.itemCount
                                )
                            }

                        }
                    }
                }
            }
            4 ->{
                if((result as ActivityResult).resultCode == Activity.RESULT_OK){
                    val resultData = (result as ActivityResult).data
                    // Code 4 needs the "setUserName" extra. It reloads only when there is no feed
                    // response yet or its post list is empty. A response whose posts is null does
                    // not reload, because null?.isEmpty() == true is false.
                    if (resultData != null && resultData.hasExtra("setUserName")) {
                        if(fragment.feedResponse == null || fragment.feedResponse?.posts?.isEmpty() == true){
                            // The token default here is "f", while the other reloads use "null".
                            // The result is passed on as it is.
                            fragment.loadSource = BlogFragment.LoadSource.REFRESH
                            (fragment.presenter as BlogPresenter).loadBlogPosts(
                                params.BlogPostsParams(
                                    SecurePreferences.getInstance(fragment.requireContext()).getToken("f"),
                                    0,
                                    15
                                )
                            )
                        }
                    }
                }
            }
            else ->{
                // The fallback reloads whatever the result code, and even when result is null.
                fragment.fetchPostsFromSource()
            }
        }
    }

    override fun onRefresh() {
        // Without a stored token the swipe does nothing here.
        if(SecurePreferences.getInstance(fragment.requireContext()).getToken("") != "") {
            fragment.loadSource = BlogFragment.LoadSource.REFRESH
            (fragment.presenter as BlogPresenter).loadBlogPosts(
                params.BlogPostsParams(
                    SecurePreferences.getInstance(fragment.requireContext()).getToken(
                        "null"
                    ), 0,
                    15
                )
            )
        }
    }
}
