/*
 * Process-wide holder; appId must be set before anything reads it.
 */
package ir.dorravo.core

import ir.dorravo.di.JsonTypeMarker

internal object AppIdHolder {
    lateinit var appId: String
    var handle: JsonTypeMarker? = null
}
