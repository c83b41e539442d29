/*
 * Screen host for the referral feature that applies the saved locale, then either shows the
 * referrer navigation graph for a registered user or first launches registration. Back presses pop
 * the nav stack; once it is empty the activity finishes, opening the splash screen first if the
 * main activity was never opened.
 */
package ir.norrenix.diet.referrer.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.base.BaseActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.locale.LocaleHelper
import app.prefs.UserPreferences
import app.profile.CallbackAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.ActivityUserRegistration
import java.util.Locale

class ReferrerActivity: ReferrerBaseActivity() {

    lateinit var bentoMainPreferences: UserPreferences

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which the activity result API requires; the result goes to a CallbackAdapter holding this
     * activity.
     */
    val registrationLauncher = registerForActivityResult(StartActivityForResult(), CallbackAdapter(this))
    override fun onBackPressed() {
        // popBackStack returns false when nothing is left to pop, so only then does the activity
        // leave the flow.
        if (!findNavController(R.id.nav_host_fragment).popBackStack()) {
            if (!App.mainActivityOpened) {
                startActivity(Intent(this, SplashActivity::class.java))
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is read and applied before super.onCreate so that resources inflated
        // afterwards use it; a missing entry falls back to fa and IR.
        val prefs = getSharedPreferences(
                LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = prefs.getString("Locale.Helper.Selected.Language", "fa")
        val country = prefs.getString("Locale.Helper.Selected.Country", "IR")
        setLocale(Locale(language ?: "fa" ,country ?: "IR"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referrer)
        // Passes false to isRegistered; an unregistered user sees no graph here until registration
        // runs through the launcher.
        if (bentoMainPreferences.isRegistered(false)) {
            showReferrerGraph()
        } else {
            registrationLauncher.launch(Intent(this@ReferrerActivity, ActivityUserRegistration::class.java))
        }
    }

    /**
     * Sets the graph in code rather than in the layout, so the start destination is created only
     * when this runs.
     */
    fun showReferrerGraph() {
        val navController: NavController = findNavController(R.id.nav_host_fragment)
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.referrer_graph)
        navController.graph = graph
    }
}
