package home.members

import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import ir.norrenix.diet.R

/**
 * Keeps the members screen's back card flat while the title is on screen and raises it once the
 * title has scrolled away.
 */
class HomeMembersScrollListener(
    private val scrollView: NestedScrollView,
    private val scrollBounds: Rect,
    private val fragment: HomeMembersFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollView.getHitRect(scrollBounds)
        val binding = fragment.binding ?: return
        binding.middleCard.cardElevation =
            if (binding.titleText.getLocalVisibleRect(scrollBounds)) 0f
            else scrollView.resources.getDimension(R.dimen.corner_radius_2)
    }
}
