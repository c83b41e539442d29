package ir.dorravo.internal

import ir.dorravo.device.Duration
import java.util.concurrent.TimeUnit

/**
 * The SDK settings the config endpoint sends; a missing field keeps its default. The limits are
 * how many events of a kind may wait unsent.
 */
data class SDKConfig(
    val sessionStartLimit: Int = 100,
    val sessionEndLimit: Int = 100,
    val customEventLimit: Int = 100,
    val systemEventLimit: Int = 100,
    val sendingEnabled: Boolean = true,
    /** Quiet time after the last WHENEVER event before a send starts. */
    val signalDebounce: Duration = Duration(30, TimeUnit.SECONDS),
    /** A send also starts after this many WHENEVER events. */
    val bufferSize: Int = 100,
    /** A session ends once the app has stayed in the background this long. */
    val sessionEndThreshold: Duration = Duration(30, TimeUnit.SECONDS),
    val configUpdateInterval: Duration = Duration(30, TimeUnit.MINUTES),
    val maxNumberOfEventAttributes: Int = 50,
    /** In UTF-8 bytes, for keys and values alike. */
    val maxLengthOfAnyAttribute: Int = 512,
    val sentryDsn: String = ""
)
