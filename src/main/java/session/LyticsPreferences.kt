package session

import android.content.Context
import android.content.SharedPreferences

// Manages preferences using a singleton pattern
class LyticsPreferences(context: Context) {

    // SharedPreferences instance
    private val mPre: SharedPreferences =
        context.getSharedPreferences("sharedPreferencesKarafsLytics", Context.MODE_PRIVATE)

    // Singleton instance holder
    companion object {
        // This is assigned from outside the class. TokenStore fills it on first use.
        var instance: LyticsPreferences? = null
    }

    // Getter for the preferences instance
    val preferences: SharedPreferences
        get() {
            return mPre
        }
}
