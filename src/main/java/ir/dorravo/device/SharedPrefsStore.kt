package ir.dorravo.device

import android.content.Context
import android.content.SharedPreferences

/**
 * A named preferences file whose writes are applied at once.
 */
internal class SharedPrefsStore(context: Context, name: String) {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
