/*
 * Holds a thread-safe on/off switch that starts enabled and is read or flipped directly.
 */
package flags

import java.util.concurrent.atomic.AtomicBoolean

class EnabledFlag {
    @JvmField
    val enabled = AtomicBoolean(true)
}
