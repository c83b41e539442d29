/*
 * Restores the saved language and country before the activity is created, then builds the
 * registration navigation graph and picks its first screen from a stored flag. The activity-scoped
 * view model is the same instance the fragments get through activityViewModels, so button state
 * they post reaches the observer registered here.
 */
package ir.norrenix.diet.user.view

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.locale.LocaleHelper
import app.prefs.UserPreferences
import app.profile.CallbackAdapter
import app.user.registration.HiltUserRegistrationActivity
import ir.norrenix.diet.R
import java.util.Locale

class ActivityUserRegistration :HiltUserRegistrationActivity() {
    private val viewModel: UserRegistrationShareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Apply the stored language before the views are inflated
        val sharedPref = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)

        // Both lookups fall back to fa and IR when the key is absent or stored as null, so a first
        // launch yields Locale("fa", "IR").
        val selectedLanguage = sharedPref.getString("Locale.Helper.Selected.Language", "fa") ?: "fa"
        val selectedCountry = sharedPref.getString("Locale.Helper.Selected.Country", "IR") ?: "IR"
        val selectedLocale = Locale(selectedLanguage, selectedCountry)


        setLocale(selectedLocale)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_registration)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = navHost.navController.navInflater

        val graph = inflater.inflate(R.navigation.registration_graph)

        val controller = navHost.navController
        val showIntro = UserPreferences
            .getInstance(applicationContext)
            .prefs
            .getBoolean("seeIntro", false)
        // The flag is inverted: while seeIntro is false or missing, the intro screen opens first;
        // once it is true, the login screen does.
        graph.setStartDestination(if (!showIntro)R.id.introFragment else R.id.loginFragment)
        controller.setGraph(graph,null)

        viewModel
            .buttonStateLiveData
            .observe(this, CallbackAdapter(this))

    }

    override fun onDestroy() {
        super.onDestroy()
    }
    companion object{
        const val DEFAULT_FLAG = 0
    }
}
