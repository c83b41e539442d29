package scrolling

import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment

/**
 * Keeps the recipe book's toolbar card flat while the header is on screen and raises it once the
 * header has scrolled away.
 */
class RecipeBookScrollChangeListener(
    private val scrollView: NestedScrollView,
    private val scrollBounds: Rect,
    private val fragment: RecipeBookFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The same Rect is refilled with the scroll view's bounds on every event.
        scrollView.getHitRect(scrollBounds)
        val binding = fragment.binding ?: return
        binding.headerCard.cardElevation =
            if (binding.headerBinding.root.getLocalVisibleRect(scrollBounds)) 0f
            else scrollView.resources.getDimension(R.dimen.corner_radius_2)
    }
}
