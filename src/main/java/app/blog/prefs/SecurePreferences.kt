/*
 * Keeps the signed-in blog user's profile fields and token in one SharedPreferences store chosen
 * at construction. From API 23 up this is an encrypted store, and any plain entries are moved into
 * it once; below that it is the plain private file. Getters and setters use fixed string keys on
 * that store, and each setter applies its own edit asynchronously. getInstance shares one object,
 * and the token and user-name getters call clearUserData when a read throws.
 */
package app.blog.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import preferences.copyPreferences

public class SecurePreferences
constructor(private val context: Context) {

    private val encryptedPrefsName = "encrypted_Tribune"

    // Both branches of init assign this, so every method below sees the store chosen at
    // construction.
    var prefs: SharedPreferences

    init {
        val nonEncryptedPreferences = context.getSharedPreferences("sharedPreferencesBlog",
                Context.MODE_PRIVATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The key is built under the default alias, so each construction reuses the same key
            // entry rather than creating one per instance.
            val masterKeyAlias = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

            // Key names use deterministic AES-256-SIV, so the same name finds the same entry on
            // every lookup; values use AES-256-GCM.
            val encryptedSharedPreferences = EncryptedSharedPreferences
                    .create(
                            context,
                            encryptedPrefsName,
                            masterKeyAlias,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
            prefs = encryptedSharedPreferences

            // Move values left in the plain preferences into the encrypted ones
            if (nonEncryptedPreferences.all.isNotEmpty()) {
                nonEncryptedPreferences.copyPreferences(prefs)
                // Clearing after the copy makes the move happen once: on later starts the plain
                // store is empty and this block is skipped.
                nonEncryptedPreferences.edit { clear() }
            }
        } else {
            prefs = nonEncryptedPreferences
        }

    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: SecurePreferences? = null
        @JvmStatic
        fun getInstance(context: Context): SecurePreferences {
            // Only the first call builds the object; later calls return it and ignore their
            // context argument.
            if (instance == null) {
                instance = SecurePreferences(context)
            }
            return instance!!
        }
    }

    // Removes the profile and token keys one editor at a time, plus one key that no setter here
    // writes; an exception from any call stops the remaining removals and is caught here.
    fun clearUserData() {
        try {
            prefs.edit().remove("blog_user_id").apply()
            prefs.edit().remove("blog_user_name").apply()
            prefs.edit().remove("blog_user_image").apply()
            prefs.edit().remove("blog_user_token").apply()
            prefs.edit().remove("blog_user_user_name").apply()
            prefs.edit().remove("blog_user_bio").apply()
            prefs.edit().remove("blog_user_privacy").apply()
            prefs.edit().remove("blog_user_status").apply()
            prefs.edit().remove("updatedFirebaseToken").apply()
        } catch (e: Exception) {

        }

    }

    fun getUserImage(s: String?): String? {
        // The default s is returned both when the key is missing and when the stored value is
        // empty.
        return if ("" != prefs.getString("blog_user_image", s)) prefs.getString("blog_user_image", s) else s
    }

    fun getUserStatus(value: Boolean): Boolean {
        return prefs.getBoolean("blog_user_status", value)
    }

    fun getToken(value: String?): String? {
        // If the read throws, all user keys are removed through clearUserData and null is returned
        // instead of the default.
        return try {
            prefs.getString("blog_user_token", value)
        } catch (e: Exception) {
            e.printStackTrace()
            clearUserData()
            null
        }

    }

    fun getUserUserName(value: String?): String? {
        return try {
            prefs.getString("blog_user_user_name", value)
        } catch (e: Exception) {
            e.printStackTrace()
            clearUserData()
            null
        }

    }

    fun setBio(bio: String?) {
        prefs.edit().putString("blog_user_bio", bio).apply()
    }

    fun setUserId(id: String?) {
        prefs.edit().putString("blog_user_id", id).apply()
    }

    fun setUserImage(id: String?) {
        prefs.edit().putString("blog_user_image", id).apply()
    }

    fun setPrivacy(privacy: String?) {
        prefs.edit().putString("blog_user_privacy", privacy).apply()
    }

    fun setUserStatus(value: Boolean) {
        prefs.edit().putBoolean("blog_user_status", value).apply()
    }

    fun setToken(token: String?) {
        prefs.edit().putString("blog_user_token", token).apply()
    }

    fun setUserUserName(uname: String?) {
        prefs.edit().putString("blog_user_user_name", uname).apply()
    }

    fun setUserName(name: String?) {
        prefs.edit().putString("blog_user_name", name).apply()
    }
}
