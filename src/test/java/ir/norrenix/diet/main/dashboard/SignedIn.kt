package ir.norrenix.diet.main.dashboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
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
    marksAway(main, 2_000, 2_000)
    tap(main.binding.navigationTab.findViewById(R.id.navigation_history))
    marksAway(main, 2_000, 2_000)
    return main to fragment<DashboardFragment>(main)
}

/** The screen the dashboard's row [id] opens when tapped. */
fun AppDriver.fromDashboard(id: Int): Activity {
    val (main, dash) = dashboard()
    tap(dash.requireView().findViewById(id))
    return follow(main) ?: error("the dashboard's row opened nothing")
}

/** Taps the text [text] under [root] (tapText), scrolled into the screen first as a user scrolls to it. */
fun AppDriver.scrollAndTap(root: View, text: String) {
    runUntil { textTarget(root, text)?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); inWindow(it) } == true }
    tapText(root, text)
}

/** Whether [v]'s centre lies inside its window (where a finger can reach it). */
private fun inWindow(v: View): Boolean {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    return at[1] + v.height / 2 in 0 until v.rootView.height
}
