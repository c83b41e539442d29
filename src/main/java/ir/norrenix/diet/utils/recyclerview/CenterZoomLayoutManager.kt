package ir.norrenix.diet.utils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A linear list whose cards shrink with their distance from the list's centre, so the centred
 * card stands out. [aspectRatio] ("16:9", "1:1", "wide") names the cards' shape.
 */
class CenterZoomLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    val aspectRatio: String
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val shrinkAmount = 0.15f
    private val shrinkDistance = 0.9f

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) scaleChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        val mid = (if (horizontal) width else height) / 2f
        val shrinkDistancePx = shrinkDistance * mid
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = if (horizontal) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            val d = min(shrinkDistancePx, abs(mid - childMid))
            val scale = 1f - shrinkAmount * d / shrinkDistancePx
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
