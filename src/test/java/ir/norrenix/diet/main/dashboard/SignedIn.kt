package ir.norrenix.diet.main.dashboard

import android.content.Context
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.start.AppDriver

/**
 * A registered user as the app keeps one after sign-in and the splash's profile load: AppDriver.signIn, a birth
 * date on the server, and the profile fields the verify step and the splash store (gender, birthday, height,
 * weight, username, email, referral code).
 */
fun AppDriver.signedIn(context: Context, phone: String = "09120000000"): UserPreferences {
    freshProcess()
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

/**
 * Each test is a new process for the app: singletons an earlier test's app left in this class loader (preferences,
 * Retrofit clients bound to the earlier server's port) are dropped.
 */
fun freshProcess() {
    for ((type, field) in listOf("app.prefs.UserPreferences" to "instance", "app.blog.prefs.SecurePreferences" to "instance",
        "app.network.retrofit.BaseRetrofitFactory" to "baseRetrofit", "app.network.retrofit.TribuneRetrofitFactory" to "tribuneRetrofit",
        "app.network.retrofit.TribuneRetrofitFactory" to "jsonRetrofit", "app.network.retrofit.TribuneRetrofitFactory" to "loggingRetrofit"))
        Class.forName(type).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
}

/** Clicks the view showing [text] (or its nearest clickable parent) under [root]; false if none shows it. */
fun clickText(root: android.view.View, text: String): Boolean {
    fun find(v: android.view.View): android.view.View? {
        if (!v.isShown) return null
        if (v is android.widget.TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    var v = find(root) ?: return false
    while (!v.isClickable && v.parent is android.view.View) v = v.parent as android.view.View
    return v.performClick()
}

/** The visible text under [root], one view per line. */
fun textsOf(root: android.view.View?): List<String> {
    val out = ArrayList<String>()
    fun walk(v: android.view.View) {
        if (!v.isShown) return
        if (v is android.widget.TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    root?.let { walk(it) }
    return out
}
