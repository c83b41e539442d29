package ir.dorravo.session

import ir.dorravo.device.Duration

/**
 * One activity of the current session; [duration] is the time it spent resumed, in milliseconds.
 */
internal data class SessionActivity(
    val name: String,
    var resumeTime: Duration,
    var pauseTime: Duration,
    var duration: Long
)
