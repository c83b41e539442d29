/*
 * Supplies the lazily created Handler, bound to the looper of the thread that first reads it.
 */
package coach

import android.os.Handler

internal object HandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }
}
