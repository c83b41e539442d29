package session

import android.content.Context

/**
 * Holds a shared context reference.
 */
object AppContextHolder {
    // Shared context reference, null until set.
    var context: Context? = null
}
