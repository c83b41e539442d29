/*
 * Log severities that Moshi reads and writes under the lowercase names given in each @Json.
 */
package ir.dorravo.utils.log

import com.squareup.moshi.Json

enum class LogLevel {
    @Json(name = "trace")
    TRACE,
    @Json(name = "debug")
    DEBUG,
    @Json(name = "info")
    INFO,
    @Json(name = "warn")
    WARN,
    @Json(name = "error")
    ERROR,
    @Json(name = "wtf")
    WTF
}
