package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Carousel setup of a list: its size does not follow its items, and cards are drawn into its
 * padding, so the first and last card can reach the centre.
 */
fun RecyclerView.setup() {
    setHasFixedSize(true)
    clipToPadding = false
}
