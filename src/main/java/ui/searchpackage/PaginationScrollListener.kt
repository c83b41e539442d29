/*
 * Asks the view model for the next page of packages when the list nears its end, unless a load is
 * running or every counted package is already shown.
 */
package ui.searchpackage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSuggestPackage
import app.diet.util.EndlessScrollListener

class PaginationScrollListener(layoutManager: LinearLayoutManager?, private val fragment: SearchPackageFragment) :
    EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        if (!fragment.viewModel.isLoadingMore.value!!) {
            val rsp: ResponseSuggestPackage? = fragment.viewModel.suggestResult.value
            if ((rsp?.count ?: 0) > fragment.adapter.itemCount)
                // Pages hold 20 rows: with count 45 and 40 rows shown, page 2 is requested; with
                // count 40, or a null response, nothing is.
                fragment.viewModel.search(
                    fragment.dietId,
                    fragment.meal,
                    fragment.adapter.itemCount / 20,
                    fragment.day
                )
        }
    }
}
