package ir.norrenix.diet.main.dashboard

import android.app.Activity
import android.content.Context
import app.hilt.mvp.DashboardFragment
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.splash.toMain
import ir.norrenix.diet.start.AppDriver

/**
 * A registered user as the app keeps one after sign-in and the splash's profile load: AppDriver.signIn, a birth
 * date on the server, and the profile fields the verify step and the splash store (gender, birthday, height,
 * weight, username, email, referral code).
 */
fun AppDriver.signedIn(context: Context, phone: String = "09120000000"): UserPreferences {
    val prefs = signIn(context, phone)
    val bearer = "Bearer " + prefs.getToken()
    call("PATCH", "v2/users", "{\"birthDate\":\"631152000000\"}", bearer)
    val user = ObjectMapper().readTree(call("GET", "v2/users/user", null, bearer))["data"]
    prefs.prefs.edit()
        .putString("username", user["username"].asText())
        .putString("email", user.path("email").asText(""))
        .putString("userReferrerCode", user["referralCode"].asText())
        .commit()
    prefs.setGender(user["sex"].asText())
    prefs.setBirthday(user["birthDate"].asText())
    prefs.setHeight(user["height"].asInt())
    prefs.setWeight(user["weight"].floatValue())
    return prefs
}

/** The dashboard, tab 3 of the main screen the splash opens for a signed-in user, reached by its tab. */
fun AppDriver.dashboard(): Pair<MainActivity, DashboardFragment> {
    val main = toMain()
    tap(main.binding.navigationTab.findViewById(R.id.navigation_history))
    return main to fragment<DashboardFragment>(main)
}

/** The screen the dashboard's row [id] opens when tapped. */
fun AppDriver.fromDashboard(id: Int): Activity {
    val (main, dash) = dashboard()
    tap(dash.requireView().findViewById(id))
    return follow(main) ?: error("the dashboard's row opened nothing")
}
