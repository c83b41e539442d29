package ui.listeners

/**
 * An interface which observes to two action (positive and negative)
 */
interface DualActionListener {
    /**
     * Called when the user confirms the positive choice of the pair.
     */
    fun onPositive()
    /**
     * Called when the user takes the negative choice of the pair.
     */
    fun onNegative()
}
