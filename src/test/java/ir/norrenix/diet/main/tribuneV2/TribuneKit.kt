package ir.norrenix.diet.main.tribuneV2

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.start.AppDriver
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import app.blog.async.BlogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.main.tribuneV2.search.view.GarleRenActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.TribuneUserSettingActivity
import android.widget.EditText
import org.junit.Assert.assertTrue
import java.time.Duration
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals

/** Tribune test setup: a signed-in user with a tribune name, other tribune users made on the stand-in server. */
class TribuneKit(userName: String? = "sara") {
    val driver: AppDriver
    val me: User

    class User(val token: String, val id: String, val name: String)

    init {
        driver = AppDriver()
        // The file provider's roots, kept by a previous test's app, point into that test's own data folder.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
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

    /** Taps [v] as a user does once it is drawn (AppDriver.tap: it fails when a user couldn't). */
    fun tap(v: View?) {
        driver.runUntil(3_000) { v != null && v.isShown && v.width > 0 }
        assertTrue(driver.tap(v ?: error("no view to tap")))
    }

    /** Taps the shown text [text] under [root], once it shows (AppDriver.tapText). */
    fun tap(root: View?, text: String) = driver.tapText(root ?: error("no view to tap"), text)

    /** Presses [v] long, as a user does on what is shown. */
    fun longPress(v: View) {
        assertTrue(v.isShown && v.width > 0 && v.height > 0)
        assertTrue(v.performLongClick())
    }

    /** Pulls [list] down with a finger from its top, as a user asks for a refresh. */
    fun pull(list: ViewGroup) {
        val t = SystemClock.uptimeMillis()
        val x = list.width / 2f
        fun touch(action: Int, y: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (y in 1..20) touch(MotionEvent.ACTION_MOVE, 10f + y * 40f)
        touch(MotionEvent.ACTION_UP, 810f)
        assertTrue((list as SwipeRefreshLayout).isRefreshing)
        // The spinner's settle animation, which Robolectric doesn't draw, ends as on a screen (it starts the reload).
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke((0 until list.childCount).map { list.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" })
    }

    /**
     * The tribune tab (BlogFragment) as the user opens it: MainActivity started, its tribune tab tapped, the feed shown
     * once its own tribune login has answered (its spinner gone).
     */
    fun feed(main: MainActivity = driver.launch(MainActivity::class.java)): Pair<MainActivity, BlogFragment> {
        driver.marksAway(main, 5_000) // the diary tab's marks, shown once
        tap(main.binding.navigationTab.findViewById(R.id.navigation_tribune))
        val blog = driver.fragment<BlogFragment>(main)
        assertTrue(driver.runUntil { blog.progressView?.isShown == false })
        return main to blog
    }

    /** [u]'s profile as a user finds it (the feed's search, the name typed, its row tapped), once loaded. */
    fun profile(u: User): TribuneUserProfileActivity {
        val (main, blog) = feed()
        tap(blog.searchButton)
        val search = next<GarleRenActivity>(main)
        search.findViewById<EditText>(R.id.search).setText(u.name)
        assertTrue(driver.shows(search, u.name))
        tap(search.window.decorView, u.name)
        return next<TribuneUserProfileActivity>(search).also { p ->
            assertTrue(driver.runUntil { p.findViewById<android.widget.TextView>(R.id.followersCount).text.isNotEmpty() })
        }
    }

    /** Own profile → edit profile, as the user opens them from the feed's avatar, the latter once it shows the own name. */
    fun settings(): Pair<TribuneUserProfileActivity, TribuneUserSettingActivity> {
        val (main, blog) = feed()
        tap(blog.avatarImage)
        val profile = next<TribuneUserProfileActivity>(main)
        tap(profile.findViewById(R.id.containerEditProfile))
        return profile to next<TribuneUserSettingActivity>(profile).also { assertTrue(driver.shows(it, me.name)) }
    }

    /** The screen [from] starts next, as its type. */
    inline fun <reified T : Activity> next(from: Activity): T = driver.follow(from).let { assertTrue("$it", it is T); it as T }

    /** A gallery app on the phone, allowed to read its storage, that hands back JPEGs under [uris] when asked. */
    fun gallery(vararg uris: Uri) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "com.example.gallery.Pick" } })
        val photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE0A040.toInt()) }
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        for (uri in uris) shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(jpeg.toByteArray()) }
    }

    /** The gallery [screen] asked for (through a chooser) hands back [uri], as the system delivers a pick. */
    fun pickFromGallery(screen: Activity, uri: Uri) {
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(driver.runUntil { asked = shadowOf(screen).nextStartedActivityForResult; asked != null })
        assertEquals(Intent.ACTION_CHOOSER, asked!!.intent.action)
        shadowOf(screen).receiveResult(asked!!.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Back pressed on [from] until it closes; its result goes to [to], which opened it, as the system hands it over. */
    fun back(from: Activity, to: Activity) {
        assertTrue(driver.runUntil { if (!from.isFinishing) (from as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); from.isFinishing })
        val s = shadowOf(from)
        shadowOf(to).receiveResult(from.intent, s.resultCode, s.resultIntent)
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

    /** The dialog shown last (sheets included), as its window shows it once shown. */
    fun dialog(): View {
        driver.runUntil(3_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    fun post(id: String, viewer: User = me): JsonNode = json(call("GET", "v1/posts/$id", null, viewer.token))["data"]

    /** The relation [viewer] has to [of] on the server (accept, pending, block or null). */
    fun relation(of: User, viewer: User = me): JsonNode = json(call("GET", "v1/users/${of.id}", null, viewer.token))["relations"]["source"]

    /** Six long Persian captions, then six long Latin ones, by [u]; each ends in [suffix] and its number. */
    fun postMixedCaptions(u: User, suffix: String = "") {
        for (i in 1..6) post(u, "$PERSIAN$suffix $i")
        for (i in 1..6) post(u, "$LATIN$suffix $i")
    }

    /** Scrolls [list] on [a] from the newest caption down to the first Persian one: each Persian row shows its "more" below its text. */
    fun assertPersianMoreBelowText(a: Activity, list: RecyclerView, suffix: String = "") {
        assertTrue(driver.shows(a, "$LATIN$suffix 6"))
        assertTrue(driver.runUntil { list.scrollBy(0, 100_000); text(a).any { "$PERSIAN$suffix 1" in it } })
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { r -> driver.screenText(r).any { PERSIAN in it } }
        assertTrue(rows.isNotEmpty())
        for (row in rows) {
            val more = row.findViewById<View>(R.id.loadMore)
            assertTrue(driver.runUntil { more.isShown })
            assertTrue("${more.top} < ${row.findViewById<View>(R.id.description).bottom}", more.top >= row.findViewById<View>(R.id.description).bottom)
        }
    }

    companion object {
        const val PERSIAN = "ناهار امروز سالاد شیرازی با خیار و گوجه و پیاز بود و بعد از آن یک پیاده\u200cروی طولانی در پارک کنار خانه داشتیم"
        const val LATIN = "Lunch today was a Shirazi salad with cucumber, tomato and onion, then a long walk in the park next to the house"
    }
}
