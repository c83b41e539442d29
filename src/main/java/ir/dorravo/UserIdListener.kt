package ir.dorravo

/**
 * Told the analytics user id once the backend has assigned it.
 */
interface UserIdListener {
    fun onUserIdReceived(userId: String)
}
