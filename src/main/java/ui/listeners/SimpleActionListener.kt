package ui.listeners

/**
 * An interface which listens to one action
 */
interface SimpleActionListener {
    /**
     * Takes no arguments; implementers capture whatever state the action needs.
     */
    fun onAction()
}
