/*
 * Keeps an in-memory session id and a persisted session number. startSession acts only while
 * pending, making a 16-character id and incrementing the number. The number starts at -1, so the
 * first session is number 0 and isFirstSession stays true through it.
 */
package ir.dorravo.network

import ir.dorravo.device.IdGenerator
import ir.dorravo.device.PreferenceStore

/**
 * Keeps the id and the number of the current user session
 */
internal class SessionCounter(preferenceStore: PreferenceStore) {
    var sessionPending = true
    var sessionId = ""

    var sessionNumber: Int by preferenceStore.intPref("user_session_number", -1)
        private set

    fun isFirstSession(): Boolean = sessionNumber <= 0

    @Synchronized
    fun startSession() {
        if (sessionPending) {
            sessionId = IdGenerator.generateId(16)
            sessionNumber = sessionNumber + 1
            sessionPending = false
        }
    }
}
