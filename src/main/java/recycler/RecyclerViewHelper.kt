package recycler

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Setup shared by the horizontal recipe carousels.
 */
object RecyclerViewHelper {

    /**
     * Snaps the card nearest the centre into place when a fling or drag ends, so one card sits
     * centred under CenterZoomLayoutManager. A list that already has a fling listener is left as
     * it is, since the snap helper would throw.
     */
    fun setup(recyclerView: RecyclerView) {
        if (recyclerView.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
    }
}
