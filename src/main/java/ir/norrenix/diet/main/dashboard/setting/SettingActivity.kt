/*
 * Settings screen that restores the stored language and country, logs a visit event, and hosts the
 * settings navigation graph. Intents that arrive later are handed to that graph as deep links.
 */
package ir.norrenix.diet.main.dashboard.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.locale.LocaleHelper
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import app.diet.util.AnalyticsTracker
import settings.SettingBaseActivity
import java.util.Locale

class SettingActivity : SettingBaseActivity() {

    /**
     * Assigned at the end of onCreate and read by onNewIntent.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPref =
            getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val regionalLanguage =
            sharedPref.getString("Locale.Helper.Selected.Language", "fa")
        val country = sharedPref.getString("Locale.Helper.Selected.Country", "IR")

        // The locale is applied before super.onCreate and setContentView, and fa and IR are used
        // whenever a stored preference is absent or null.
        setLocale(Locale(regionalLanguage ?: "fa",country ?: "IR"))

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting2)
        // Logging is skipped when getInstance returns null.
        AnalyticsTracker.getInstance(App.context)?.logEvent("setting_visited")


        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.setting_graph)

        navController = navHostFragment.navController
        // The start destination is set on the inflated graph before the graph is given to the
        // controller, so navigation begins at settingMainFragment with no start arguments.
        graph.setStartDestination(R.id.settingMainFragment)
        navController.setGraph(graph, null)
    }


    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The controller checks the new intent against the settings graph's deep links and
        // navigates to the destination that matches.
        navController.handleDeepLink(intent)
    }

}
