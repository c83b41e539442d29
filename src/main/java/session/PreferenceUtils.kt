package session

import android.content.SharedPreferences

/**
 * Writes to any of the preference stores (LyticsPreferences, UserPreferences).
 */
object PreferenceUtils {

    /**
     * Stores the value under key with an asynchronous apply(); a null value removes the key.
     */
    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
