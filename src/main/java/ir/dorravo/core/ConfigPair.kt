/*
 * Bundles a SharedPrefsStore and a SessionCounter into one constructor argument.
 */
package ir.dorravo.core

import ir.dorravo.device.SharedPrefsStore
import ir.dorravo.network.SessionCounter

internal class ConfigPair(
    val storage: SharedPrefsStore,
    val transport: SessionCounter
)
