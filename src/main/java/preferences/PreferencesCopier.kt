/*
 * Copies preference entries into another SharedPreferences by type, writing each value through its
 * own editor; sets and other unmatched types are not copied.
 */
package preferences

import android.content.ContentValues.TAG
import android.content.SharedPreferences
import android.util.Log

// Copies every entry into [dest]; values of unsupported types are only logged.
fun SharedPreferences.copyPreferences(dest: SharedPreferences) {
    // Keys already in dest but absent here are kept, since nothing is removed or cleared.
    val prefsMap = all
    for ((key, v) in prefsMap) {
        // A null entry matches is String? and is passed to putString as null.
        when (v) {
            is String? -> {
                // Each key gets its own editor and apply, so every entry is queued as a separate
                // asynchronous write.
                val editor = dest.edit()
                editor.putString(key, v)
                editor.apply()
            }
            is Int -> {
                val editor = dest.edit()
                editor.putInt(key, v)
                editor.apply()
            }
            is Boolean -> {
                val editor = dest.edit()
                editor.putBoolean(key, v)
                editor.apply()
            }
            is Float -> {
                val editor = dest.edit()
                editor.putFloat(key, v)
                editor.apply()
            }
            is Long -> {
                val editor = dest.edit()
                editor.putLong(key, v)
                editor.apply()
            }
            else -> {
                // TAG is the ContentValues constant imported above, not one defined here.
                Log.d(TAG, "Unsupported Type: $v")
            }
        }
    }
}
