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
