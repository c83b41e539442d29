/*
 * Persists when the last session ended under a preference key, defaulting to zero milliseconds
 * until SessionClearAction first writes it.
 */
package ir.dorravo.network

import ir.dorravo.device.Duration
import ir.dorravo.device.PreferenceStore
import java.util.concurrent.TimeUnit

internal class LastSessionEndStore(preferenceStore: PreferenceStore) {
    var lastSessionEndTime: Duration by preferenceStore.objectPref("last_session_end_time", Duration(0, TimeUnit.MILLISECONDS), Duration::class.java)
}
