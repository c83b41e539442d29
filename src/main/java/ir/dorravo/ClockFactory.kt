package ir.dorravo

import ir.dorravo.device.Duration

/**
 * The SDK's clock: wall-clock time in milliseconds since the epoch (time-zone free).
 */
internal class ClockFactory {
    fun now(): Duration = ir.dorravo.core.now()
}
