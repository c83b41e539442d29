package swipe

/**
 * Callbacks of a SwipeButton: a swipe starts, is given up, or completes and flips the state.
 */
interface SwipeStateListener {

    fun onStateChanged(active: Boolean)

    fun onSwipeStart()

    fun onSwipeCancel()
}
