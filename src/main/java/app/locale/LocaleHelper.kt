/*
 * Stores a chosen locale in private shared preferences, makes it the JVM default and applies it to
 * an activity's resource configuration, including layout direction; the stored pair reads back as
 * "fa"/"IR" when nothing is saved.
 */
package app.locale

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

object LocaleHelper {
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
    private const val SELECTED_COUNTRY = "Locale.Helper.Selected.Country"

    fun getPersistedLocale(activity: Activity): Locale {
        // Both methods use the preferences file named after this class, so they share one store.
        val preferences: SharedPreferences =
            activity.getSharedPreferences(LocaleHelper::class.java.name, Activity.MODE_PRIVATE)
        val language = preferences.getString(SELECTED_LANGUAGE, "fa")
        val country = preferences.getString(SELECTED_COUNTRY, "IR")

        // Repeating the defaults keeps null out of the Locale constructor.
        return Locale(language ?: "fa", country ?: "IR")
    }

    fun setPersistedLocale(activity: Activity, locale: Locale): Context {
        if (locale != null) {
            val preferences =
                activity.getSharedPreferences(LocaleHelper::class.java.name, Activity.MODE_PRIVATE)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.edit()
                .putString(SELECTED_LANGUAGE, locale.language)
                .putString(SELECTED_COUNTRY, locale.country)
                .apply()
        }
        // Both branches set the same locale and layout direction, differing only in updating the
        // base context's resources or the activity's own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale.setDefault(locale)
            val resources = activity.baseContext.resources
            val configuration: Configuration = resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            Locale.setDefault(locale)
            val resources = activity.resources
            val dm = resources.displayMetrics
            val configuration = resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, dm)
        }
        // Returns the activity passed in, not a new context.
        return activity
    }
}
