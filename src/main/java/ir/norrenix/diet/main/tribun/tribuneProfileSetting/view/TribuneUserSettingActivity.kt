/*
 * Restores the saved locale before inflating the settings layout, logs a visit event, then resets
 * the navigation graph so its start destination gets a showSettingView flag from the launching
 * intent.
 */
package ir.norrenix.diet.main.tribun.tribuneProfileSetting.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.navigation.Navigation
import app.diet.util.AnalyticsTracker
import app.locale.LocaleHelper
import ixsabex.AppComponentBase
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import java.util.Locale

class TribuneUserSettingActivity : AppComponentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val sharedPref: SharedPreferences =
            getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = sharedPref.getString(
            "Locale.Helper.Selected.Language",
            "fa"
        )
        var country = sharedPref.getString(
            "Locale.Helper.Selected.Country",
            "IR"
        )
        // Runs before setContentView, so the layout is inflated after the locale is set; null
        // preference strings fall back to fa and IR.
        setLocale(Locale(language ?: "fa", country ?: "IR"))
        setContentView(R.layout.activity_tribune_user_setting)

        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_setting_visited")
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        val bundle = Bundle()
        bundle.putBoolean("showSettingView", intent.getBooleanExtra("showSettingView", false))
        // Setting the same graph again with a bundle passes it as the start destination's
        // arguments; a missing extra becomes false.
        navController.setGraph(navController.graph, bundle)
    }
}
