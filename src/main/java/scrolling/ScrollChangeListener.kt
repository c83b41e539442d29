package scrolling

import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryTagFragment

/**
 * Keeps the sub-category screen's toolbar card flat while the title is on screen and raises it
 * once the title has scrolled away; asks for the next page when the list's end is reached while
 * scrolling down, as the search's RecipeSearchScrollListener does.
 */
class ScrollChangeListener(
    private val scrollView: NestedScrollView,
    private val scrollBounds: Rect,
    private val fragment: RecipesBySubCategoryTagFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollView.getHitRect(scrollBounds)
        val binding = fragment.binding ?: return
        binding.contentCard.cardElevation =
            if (binding.textView.getLocalVisibleRect(scrollBounds)) 0f
            else scrollView.resources.getDimension(R.dimen.corner_radius_2)
        val lastChild = v.getChildAt(v.childCount - 1) ?: return
        val viewModel = fragment.viewModel
        val shown = fragment.recipeStaggeredAdapter.itemCount
        // With 20 shown of 45 and 20 per page, page 1 is asked for; none while a page loads.
        if (scrollY >= lastChild.measuredHeight - v.measuredHeight && scrollY > oldScrollY &&
            viewModel.isLoading.value != true && viewModel.isLoadingMore.value != true && (viewModel.count.value ?: 0) > shown
        ) {
            viewModel.page.value = shown / (viewModel.pageSize.value ?: 20)
            viewModel.loadRecipes()
        }
    }
}
