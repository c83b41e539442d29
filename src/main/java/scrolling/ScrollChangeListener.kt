package scrolling

import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryTagFragment

/**
 * Keeps the sub-category screen's toolbar card flat while the title is on screen and raises it
 * once the title has scrolled away.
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
    }
}
