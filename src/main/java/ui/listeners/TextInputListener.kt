package ui.listeners

/**
 * An interface which listens to text input and changes
 */
interface TextInputListener {
    /**
     * Both callbacks take nullable text, so implementations must handle null.
     */
    fun onTextEntered(text: String?)
    fun onTextChanged(text: String?)
}
