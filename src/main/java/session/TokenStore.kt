package session

import android.content.Context

// Singleton class for accessing the stored token
class TokenStore {

    companion object {
        // Holds the singleton instance of TokenStore
        var instance: TokenStore? = null
    }

    // Retrieves the token from shared preferences, using a singleton instance
    fun getToken(context: Context?): String? {
        // A null context returns null. A missing "token" key returns an empty string.
        return context?.let {
            // The first non-null context creates the shared instance. Later calls reuse it
            // whatever context they pass.
            if (LyticsPreferences.instance == null) {
                LyticsPreferences.instance = LyticsPreferences(
                    it
                )
            }
            // Fetch the token from the initialized LyticsPreferences instance
            LyticsPreferences.instance!!.preferences.getString("token", "")
        }
    }
}
