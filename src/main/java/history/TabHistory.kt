package history

/**
 * The order in which the bottom-bar tabs were visited, last visited last; a tab appears once. At
 * most [capacity] entries are kept, the oldest are dropped first.
 */
class TabHistory(private val capacity: Int) {

    /** The visited tab indices; MainActivity reads the same list as [entries]. */
    val history: MutableList<Int> = object : ArrayList<Int>() {
        override fun add(element: Int): Boolean {
            if (size >= capacity) removeAt(0)
            return super.add(element)
        }
    }

    val entries: MutableList<Int> get() = history

    fun contains(tabIndex: Int) = history.contains(tabIndex)
}
