package ir.norrenix.diet.main.tribuneV2

import android.app.Activity
import app.blog.prefs.SecurePreferences
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.start.AppDriver
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.blog.async.BlogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import java.time.Duration

/** Tribune test setup: a signed-in user with a tribune name, other tribune users made on the stand-in server. */
class TribuneKit(userName: String? = "sara") {
    val driver: AppDriver
    val me: User

    class User(val token: String, val id: String, val name: String)

    init {
        driver = AppDriver()
        val prefs = driver.signIn(RuntimeEnvironment.getApplication())
        me = tribune(prefs.prefs.getString("token", "")!!, userName)
    }

    /** A tribune account for the main-backend token, with its tribune user name set. */
    fun tribune(token: String, userName: String?): User {
        val t = json(driver.call("POST", "v2/users/blog/auth", "{}", "Bearer $token"))["token"].asText()
        if (userName != null) call("PATCH", "v1/users", "{\"username\":\"$userName\"}", t)
        return User(t, json(call("GET", "v1/users", null, t))["data"]["_id"].asText(), userName ?: "")
    }

    /** Another signed-up user with a tribune name. */
    fun other(phone: String, userName: String): User {
        driver.call("POST", "v2/users", "{\"username\":\"$phone\"}")
        val basic = Credentials.basic(phone, driver.server.codeFor(phone))
        return tribune(json(driver.call("POST", "v2/users/login", "{}", basic))["token"].asText(), userName)
    }

    fun post(u: User, text: String): String = json(call("POST", "v1/posts", "{\"text\":\"$text\"}", u.token))["data"]["_id"].asText()

    fun call(method: String, path: String, body: String?, token: String): String {
        val b = body?.toRequestBody("application/json".toMediaType())
        val r = Request.Builder().url(driver.server.baseUrl() + path).method(method, b).header("x-access-token", token).build()
        OkHttpClient().newCall(r).execute().use { return it.body!!.string() }
    }

    fun json(s: String): JsonNode = ObjectMapper().readTree(s)

    fun text(a: Activity) = driver.screenText(a)

    fun open(type: Class<out Activity>, extras: android.content.Intent.() -> Unit = {}): Activity =
        driver.launch(type, android.content.Intent(RuntimeEnvironment.getApplication(), type).apply(extras))

    /** The tribune tab (BlogFragment) as the user opens it: MainActivity started, its tribune tab tapped. */
    fun feed(main: MainActivity = driver.launch(MainActivity::class.java)): Pair<MainActivity, BlogFragment> {
        main.binding.navigationTab.findViewById<View>(R.id.navigation_tribune).performClick()
        return main to driver.fragment<BlogFragment>(main)
    }

    /** The shown row of [list] whose text holds [text], once laid out at its place (a row tapped before has none). */
    fun row(list: RecyclerView, text: String): View {
        var row: View? = null
        driver.runUntil {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { r -> list.getChildAdapterPosition(r) != RecyclerView.NO_POSITION && driver.screenText(r).any { text in it } }
            row != null
        }
        return row ?: error("no row with $text in ${driver.screenText(list)}")
    }

    /** Lets the one-second guard against double taps (lists and the post screen) pass before the next tap. */
    fun pause() = ShadowSystemClock.advanceBy(Duration.ofMillis(1100))

    /** The dialog shown last (sheets included), as its window shows it. */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The tribune prefs as the feed leaves them after its login (BlogFragment.showUserDetail). */
    fun enterTribune() = SecurePreferences.getInstance(RuntimeEnvironment.getApplication()).run {
        setToken(me.token); setUserId(me.id); setUserUserName(me.name); setUserName("Sara")
    }

    fun post(id: String, viewer: User = me): JsonNode = json(call("GET", "v1/posts/$id", null, viewer.token))["data"]

}
