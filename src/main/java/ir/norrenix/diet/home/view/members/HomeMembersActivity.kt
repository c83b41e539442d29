/*
 * Hosts the home members screen. It applies the saved locale and reads a home id from a view deep
 * link into a shared argument bundle. It then either sends an unregistered user to registration or
 * places the members fragment with that bundle. A new intent rewrites the same bundle and replaces
 * the fragment. Pressing back with an empty back stack may start the splash screen before
 * finishing.
 */
package ir.norrenix.diet.home.view.members

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.commit
import app.foodlog3.MultiCallback
import androidx.activity.result.contract.ActivityResultContracts
import home.members.HomeMembersBaseActivity
import home.members.HomeMembersFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.ActivityUserRegistration
import app.locale.LocaleHelper
import app.prefs.UserPreferences
import java.util.Locale
import javax.inject.Inject

class HomeMembersActivity : HomeMembersBaseActivity() {

    /**
     * One bundle is reused for every fragment transaction, and each storeIdFromIntent call
     * overwrites its "id" entry, so any fragment placed later receives the latest value.
     */
    val args: Bundle by lazy { Bundle() }

    // Deep links (http, https or the app scheme) carry the home id as the "id" query parameter
    fun storeIdFromIntent(intent: Intent?) {
        val action = intent?.action
        val scheme = intent?.data?.scheme
        // A null intent, or any other action or scheme, yields an empty id; getQueryParameter
        // gives null when the link has no id parameter.
        val id = if (action == Intent.ACTION_VIEW && ((scheme == "https") || (scheme == "http") || (scheme == "bentoappscheme"))) {
            intent?.data?.getQueryParameter("id")
        } else {
            ""
        }
        args.putString("id", id)
    }

    var savedState: Bundle? = null

    @Inject
    lateinit var bentoMainPreferences: UserPreferences

    /**
     * This is created as a field initializer so the launcher is registered before the activity
     * starts, as registerForActivityResult requires.
     */
    val userRegistrationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallback(this)::onActivityResult)

    fun showMembersFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, HomeMembersFragment::class.java, args)
            }
        }
    }

    override fun onBackPressed() {
        // An empty back stack in this activity means back leaves the screen rather than popping a
        // fragment.
        if (supportFragmentManager.backStackEntryCount <= 0) {

            // When App.mainActivityOpened is false, the App flags are changed and the splash
            // screen is started before this activity finishes.
            if (!App.mainActivityOpened) {
                App.enabled = false
                App.defaultDarkMode = 2
                startActivity(Intent(this, SplashActivity::class.java))
            }

            finish()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is set before super.onCreate and setContentView, and missing entries fall
        // back to "fa" and "IR".
        val prefs: SharedPreferences = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = prefs.getString("Locale.Helper.Selected.Language", "fa") ?: "fa"
        val country = prefs.getString("Locale.Helper.Selected.Country", "IR") ?: "IR"
        setLocale(Locale(language, country))

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home_members)

        storeIdFromIntent(intent)

        // An unregistered user is sent to registration and no fragment is placed here; the
        // incoming saved state is kept in savedState.
        if (!bentoMainPreferences.isRegistered(false)) {
            this.savedState = savedInstanceState
            userRegistrationLauncher.launch(Intent(this@HomeMembersActivity, ActivityUserRegistration::class.java))
            return
        }

        showMembersFragment(savedInstanceState)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        storeIdFromIntent(intent)

        // Replace rather than add, so the container holds one fragment rebuilt with the updated
        // id.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_view, HomeMembersFragment::class.java, args)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }


}
