package ir.dorravo.network

/**
 * Whether a user session is currently active
 */
internal object SessionStateHolder {
    /**
     * Set true when a resume is handled, and false when a session ends.
     */
    var isActive: Boolean = false
}
