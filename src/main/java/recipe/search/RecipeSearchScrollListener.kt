package recipe.search

import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import ir.norrenix.diet.R

/**
 * Raises the filter card once the divider has scrolled away, and asks for the next page when the
 * grid's end is reached while scrolling down.
 */
class RecipeSearchScrollListener(
    private val scrollView: NestedScrollView,
    private val scrollBounds: Rect,
    private val fragment: RecipeSearchFragment,
    private val layoutManager: GridLayoutManager
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = fragment.binding ?: return
        scrollView.getHitRect(scrollBounds)
        binding.filterCard.cardElevation =
            if (binding.divider.getLocalVisibleRect(scrollBounds)) 0f
            else scrollView.resources.getDimension(R.dimen.corner_radius_2)
        val lastChild = view.getChildAt(view.childCount - 1) ?: return
        if (scrollY >= lastChild.measuredHeight - view.measuredHeight && scrollY > oldScrollY) {
            val viewModel = fragment.viewModel
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            // A fetch starts only when none is running, the grid's end is visible and the server
            // reports more recipes than the adapter holds. With 40 items and 20 per page, page 2
            // is asked for.
            if (viewModel.isLoading.value != true &&
                visibleItemCount + pastVisibleItems >= totalItemCount &&
                (viewModel.totalCount.value ?: 0) > fragment.adapter.itemCount
            ) {
                viewModel.page.value = fragment.adapter.itemCount / (viewModel.pageSize.value ?: 20)
                viewModel.search()
            }
        }
    }
}
