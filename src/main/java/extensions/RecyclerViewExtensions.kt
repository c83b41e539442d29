package extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * For a list placed inside a NestedScrollView: the outer view does the scrolling, so the list
 * stops scrolling on its own and measures all its rows.
 */
fun RecyclerView.configure() {
    isNestedScrollingEnabled = false
    setHasFixedSize(false)
}
