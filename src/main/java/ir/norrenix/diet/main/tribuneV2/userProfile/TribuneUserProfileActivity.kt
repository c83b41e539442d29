/*
 * Opens a tribune user's profile for a user name. The name comes either from the query parameter
 * of an ACTION_VIEW http, https or bentoappscheme link, or from a "userName" extra. onCreate
 * applies the saved locale, then calls handleIntent, which finishes the activity when no name is
 * found. Registered users get the profile navigation graph straight away. Others are sent to
 * registration first, and its result decides between showing the graph and finishing. userBundle
 * carries the name from handleIntent into navigateToProfileGraph, and onNewIntent repeats both
 * steps.
 */
package ir.norrenix.diet.main.tribuneV2.userProfile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.Navigation
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.ActivityUserRegistration
import java.util.Locale
import javax.inject.Inject
import app.prefs.UserPreferences
import tribune.profile.TribuneProfileBaseActivity
import app.diet.util.AnalyticsTracker

class TribuneUserProfileActivity : TribuneProfileBaseActivity() {

  companion object {
    const val DEFAULT_VALUE = 0

  }

  @Inject
  lateinit var bentoMainPreferences: UserPreferences
  /**
   * Set to true by a link launch and never reset here. It chooses the screen that back navigation
   * falls back to.
   */
  private var isDeepLink: Boolean? = false
  /**
   * Cleared and refilled by each successful handleIntent, then passed as the start arguments of
   * the graph.
   */
  private val userBundle: Bundle by lazy { Bundle() }
  /**
   * Registered as a property initializer, so registration happens before onCreate. On return,
   * registration state is checked again: a registered user gets the graph and anyone else ends the
   * activity.
   */
  val registrationLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        if (bentoMainPreferences.isRegistered(false)) {
          navigateToProfileGraph()
        } else {
          finish()
        }
      }

  /**
   * The locale comes from LocaleHelper's preferences, defaulting to "fa" and "IR". It is applied
   * before super.onCreate and setContentView.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    // Restore user language preference
    val sharedPreferences = getSharedPreferences(app.locale.LocaleHelper::class.java.name, MODE_PRIVATE)
    val language = sharedPreferences.getString("Locale.Helper.Selected.Language", "fa")
    val country = sharedPreferences.getString("Locale.Helper.Selected.Country", "IR")
    setLocale(Locale(language ?: "fa", country ?: "IR"))

    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_tribune_user_profile)

    handleIntent(intent)
    // handleIntent may already have called finish. Returning here avoids launching registration or
    // navigation for a closing activity.
    if (isFinishing) return

    if (bentoMainPreferences.isRegistered(false)) {
      navigateToProfileGraph()
    } else {
      registrationLauncher.launch(
          Intent(this, ActivityUserRegistration::class.java),
          null
      )
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    handleIntent(intent)
    // setGraph runs again with the refreshed bundle, so the new user's profile replaces the
    // current one.
    if (userBundle.getString("userName") != null) {
      navigateToProfileGraph()
    }
  }

  private fun handleIntent(intent: Intent?) {
    var userName: String? = null
    val action = intent?.action
    val data: Uri? = intent?.data
    if (action == Intent.ACTION_VIEW &&
        ((data?.scheme == "https") || (data?.scheme == "http") || (data?.scheme == "bentoappscheme"))
    ) {
      userName = data?.getQueryParameter("userName")
      isDeepLink = true
    } else if (intent != null) {
      intent.extras?.let {
        userName = it.getString("userName")
        // The "Notification" extra only triggers an analytics event and has no effect on which
        // profile opens.
        if (intent.hasExtra("Notification")) {
          AnalyticsTracker.getInstance(App.context)
              ?.logEvent("tribune_activity_clicked")
        }
      }
    }

    // Covers both link launches without the query parameter and extras without "userName". The
    // user sees a toast and the activity closes.
    if (userName == null) {
      Toast.makeText(
          applicationContext,
          "خطا. لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT
      )
          .show()
      finish()
      return
    }

    // Without cleaning userBundle, handleIntent will put extra's of previous intent.
    userBundle.clear()
    userBundle.putString("userName", userName)
    // For link launches, App-wide flags are set as well.
    if (isDeepLink!!) {
      // opened from a link
      App.enabled = false
      App.defaultDarkMode = 4
    }
  }

  private fun navigateToProfileGraph() {
    // setGraph replaces any graph already set, and its start destination receives userBundle as
    // its arguments.
    Navigation.findNavController(this, R.id.nav_host_fragment).setGraph(
        R.navigation.tribune_user_profile_graph,
        userBundle
    )
  }

  override fun onBackPressed() {
    // Back first pops the navigation stack. Only when nothing is left to pop does the activity
    // finish, after launching the splash screen (link launch) or TribuneUserActivitiesActivity if
    // neither the main activity nor the activities screen is open.
    val isHandledByNavController = Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp()
    if (!isHandledByNavController) {
      if (!App.mainActivityOpened && !App.tribuneUserActivitiesOpened) {
        if (isDeepLink!!) {
          startActivity(Intent(this, SplashActivity::class.java))
        } else {
          startActivity(Intent(this, TribuneUserActivitiesActivity::class.java))
        }
      }
      finish()
    }
  }
}
