/*
 * Hosts the tribune user-activities screen, whose layout contains the navigation host
 * R.id.nav_host_Activities. Back presses first try to move up within that navigation graph. Only
 * at the graph's start does the activity fall back to MainActivity and the default back handling.
 * onCreate applies the stored locale before any base-class setup or layout inflation runs.
 */
package ir.norrenix.diet.main.tribuneV2.userActivityiesLog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import app.tribune.search3.TribuneBaseActivity
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import app.locale.LocaleHelper
import java.util.Locale

class TribuneUserActivitiesActivity : TribuneBaseActivity() {

    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_Activities)
        // When navController.navigateUp() returns false, this screen is closed through the default back
        // handling below.
        if (!navController.navigateUp()){
            // MainActivity is started first only when App.mainActivityOpened is false, so leaving
            // this screen lands on it instead of exiting the task.
            if (!App.mainActivityOpened) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Language and country are read from the preferences file named after LocaleHelper and
        // default to "fa" and "IR" when unset; the elvis fallbacks repeat those defaults because
        // getString is nullable.
        val shared = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = shared.getString(
            "Locale.Helper.Selected.Language",
            "fa"
        )
        val country =
            shared.getString("Locale.Helper.Selected.Country", "IR")
        setLocale(Locale(language ?: "fa", country ?: "IR"))
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tribune_user_activities)
    }
}
