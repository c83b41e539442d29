/*
 * Connects the bookmark activity to outside events. onActivityResult reacts to a recipe screen
 * returning with its bookmark turned off: it removes that recipe from the adapter and from the
 * view model's list. onChanged serves several observers, and each instance picks its branch by
 * kind: 1 appends a bookmarks response, 2 shows a message toast, 3 removes a recipe by id, and any
 * other kind toggles the shimmer. The cast in each branch must match the type of the value
 * observed for that kind.
 */
package app.recipe.bookmark

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.diet.util.AnalyticsTracker
import ir.norrenix.diet.application.App
import ir.norrenix.diet.recipe.data.remote.models.bookmark.ResponseGetBookmarks
import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity

class RecipeBookmarkCallback(
    private val activity: RecipeBookmarkActivity, private val kind: Int
) :
    ActivityResultCallback<ActivityResult>, Observer<Any> {
    // A recipe un-bookmarked on the opened screen is dropped from the list
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            if (result.data?.hasExtra("bookmark") == true) {
                // The default is true, so only an explicit false in the extra goes on to removal.
                if (result.data?.getBooleanExtra("bookmark", true) == false) {
                    if (result.data?.hasExtra("bookmarkId") == true) {
                        activity.adapetr.removeRecipeNux(result.data?.getStringExtra("bookmarkId")!!)
                        // check empty
                        with(activity.viewModel) {
                            // The returned id is compared with each entry's recipe id, not with a
                            // bookmark's own id.
                            val mark = bookmarks.value?.bookmarks?.firstOrNull {
                                it.recipe.id == result.data?.getStringExtra("bookmarkId")!!
                            }
                            if (mark!=null){
                                val index = bookmarks.value!!.bookmarks.indexOf(mark)
                                if (index != -1) {
                                    bookmarks.value?.bookmarks?.removeAt(index)
                                    // The empty state is recomputed after removal, so removing the
                                    // last entry sets checked to true.
                                    checked.value = bookmarks.value!!.bookmarks.isEmpty()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // kind selects which observed value this instance handles
    override fun onChanged(t: Any) {
        when (kind) {
            1 -> {
                // Handing this branch a value that is not a ResponseGetBookmarks throws a
                // ClassCastException.
                val bookmarks = (t as ResponseGetBookmarks).bookmarks.map {
                    it.recipe
                }
                bookmarks.forEach {
                    // Every recipe from this list is marked as bookmarked before it reaches the
                    // adapter.
                    it.bookmark = true
                }
                activity.adapetr.appendItems(
                    bookmarks.toMutableList()
                )
            }

            2 -> {
                val message = t as String
                Toast.makeText(
                    activity.applicationContext,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            3 -> {
                val recipeId = t as String
                activity.adapetr.removeRecipeNux(recipeId)
                // Because of the safe call, the event is not logged when getInstance returns null.
                val fireAnalytics = AnalyticsTracker.getInstance(App.context)
                fireAnalytics?.logEvent("recipe_unbookmarked")
            }

            else -> {
                // The else branch covers every kind other than 1 to 3, for example 0 or 4, and
                // expects a Boolean loading flag.
                val isLoading = t as Boolean
                if (isLoading) activity.binding!!.shimmer.startShimmer()
                else activity.binding!!.shimmer.stopShimmer()
            }

        }
    }
}
