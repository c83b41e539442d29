/*
 * Drives paging of the suggestion list: when scrolling nears the end, it works out the next page
 * from the activity's counters and asks the presenter for 50 more items, using the load-more
 * progress bar as the in-flight guard.
 */
package app.suggestion.hilt

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener

class LoadMoreScrollListener(layoutManager: LinearLayoutManager,
                             private val activity: TribuneUserSuggestionActivity) :
    EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

        // skipCount and loadedCount must be set before scrolling starts, or the !! throws.
        val totalCounted = activity.skipCount!! + activity.loadedCount!!

        // Load the next page of 50 only when more items exist and no load is in progress.
        if (totalCounted > activity.suggestionAdapter!!.itemCount) {

            // Example: loadedCount 0 and 50 items shown give (0 + 50 + 50) / 50 - 1 = 1; integer
            // division drops any remainder.
            val nextPage = ((activity.loadedCount!! + activity.suggestionAdapter!!.itemCount +50) / 50) -1

            if(activity.findViewById<ProgressBar>(R.id.progressBarLoadMore)!!.visibility !=View.VISIBLE){
                activity.isLoadingMore =true
                activity.findViewById<ProgressBar>(R.id.progressBarLoadMore)?.visibility =View.VISIBLE

                val token = SecurePreferences.getInstance(activity.applicationContext).getToken("null")
                token?.let {
                    activity.presenter.loadSuggestions(it, nextPage, 50)
                }
            }

        }
    }


}
