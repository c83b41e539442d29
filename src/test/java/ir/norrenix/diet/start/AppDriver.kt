package ir.norrenix.diet.start

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.content.Context
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.stub.StubServer
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Drives the app under Robolectric as a user would: the stand-in server (stubs/server) runs on this machine and
 * Keys points the app at it (system property diet.baseUrl, read by the stand-in libapp.so); activities are started
 * as the launcher and the app start them; screens are read back as their visible text.
 */
class AppDriver {
    val server: StubServer

    init {
        // Each test is a new process for the app: the singletons a previous test's app left in this class loader
        // (preferences of its Application, Retrofit clients, its database) are dropped.
        for ((type, field) in STATICS) Class.forName(type).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // App's process-wide flags, as a new process has them (a previous test's open screens set them).
        with(ir.norrenix.diet.application.App) {
            splashActivityIsOpened = false; mainActivityOpened = false; tribuneUserActivitiesOpened = false
            userRegistrationOpened = false; shopActivityOpened = false; recipeDetailOpened = false
            referrerActivityOpened = false; tribuneUserProfileOpened = false; tribunePostDetailOpened = false
            firstLaunch = false; optionalFlag = false; enabled = true; defaultDarkMode = 1; UTM_SOURCE = null; TAKHFIFAN_TOKEN = null
        }
        // The tribune screens' shared state: posts/users changed on other screens, the comment picked for an action.
        app.blog.async.BlogFragment.blogPostsChangedList.clear(); app.blog.async.BlogFragment.suggestionChangedList.clear()
        app.blog.postdetail.BlogDetailFragment.pendingActionId = -1
        FakeAndroidKeyStore.install()
        startProviders()
        server = StubServer.start(Integer.getInteger("stub.test.port", 0))
        System.setProperty("diet.baseUrl", server.baseUrl())
        System.setProperty("diet.tribuneBaseUrl", server.baseUrl())
    }

    /**
     * The content providers of the manifest, started as Android starts them in the app's process (Robolectric only
     * registers them): Firebase's init provider, the analytics SDK's initializer, the file provider.
     */
    private fun startProviders() {
        FirebaseApp.clearInstancesForTest()
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it) }
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads), at most [ms]. */
    fun runUntil(ms: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent))
            .setup().get()

    /** The next activity [from] started, launched in turn, or null if it started none within [ms]. */
    fun follow(from: Activity, ms: Long = 10_000): Activity? {
        var next: Intent? = null
        runUntil(ms) { next = shadowOf(from).nextStartedActivity; next != null }
        val intent = next ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(type, intent)
    }

    /** [screen] built again, as after a rotation: the new instance once it is resumed (null if none is within 3 s). */
    fun rotate(screen: Activity): Activity? {
        var shown: Activity? = null
        val app = RuntimeEnvironment.getApplication()
        val watch = object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(a: Activity) { shown = a }
            override fun onActivityCreated(a: Activity, b: android.os.Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        }
        app.registerActivityLifecycleCallbacks(watch)
        screen.recreate()
        runUntil(3_000) { shown?.javaClass == screen.javaClass && shown !== screen }
        app.unregisterActivityLifecycleCallbacks(watch)
        return shown.takeIf { it?.javaClass == screen.javaClass && it !== screen }
    }

    /** The visible text of a screen, one view per line. */
    fun screenText(activity: Activity): List<String> = screenText(activity.window.decorView)

    /** The visible text under [root] (a dialog's or a sheet's window too), one view per line. */
    fun screenText(root: View?): List<String> = shownViews(root).filterIsInstance<TextView>().filter { it.text.isNotBlank() }.map { it.text.toString() }

    /** The shown views under [root], depth first. */
    fun shownViews(root: View?): List<View> =
        if (root == null || !root.isShown) emptyList()
        else listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shownViews(root.getChildAt(it)) } else emptyList()

    /** Taps the shown text [text] under [root], once it shows, through [tap]: it fails when a user couldn't. */
    fun tapText(root: View, text: String) {
        check(runUntil { textTarget(root, text) != null }) { "no '$text' in ${screenText(root)}" }
        tap(textTarget(root, text)!!)
    }

    /**
     * What tapText taps for [text]: the view showing exactly it (else the first whose text holds it), or its nearest
     * clickable parent; fields being typed in don't count; null if none.
     */
    fun textTarget(root: View?, text: String): View? {
        val texts = shownViews(root).filter { it is TextView && it !is android.widget.EditText }.map { it as TextView }
        var v: View? = texts.firstOrNull { it.text.toString() == text } ?: texts.firstOrNull { text in it.text } ?: return null
        while (v != null && !v.isClickable) v = v.parent as? View
        return v
    }

    /**
     * Taps [view] as a finger does: a touch down and up at its centre, dispatched through its window's root view.
     * Fails the test, naming the view, when a user couldn't: it isn't shown or is disabled, has no width or height,
     * its centre lies outside its window, it shows nothing to recognise (no text, no image, no child with either), or
     * the touch is taken by another view (one lying on top, a mark, a dialog) than it or one of its descendants.
     */
    fun tap(view: View): Boolean {
        val name = nameOf(view)
        check(view.isShown) { "$name is not shown" }
        check(view.isEnabled) { "$name is disabled" }
        check(view.width > 0 && view.height > 0) { "$name is ${view.width}x${view.height} px" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        check(x >= 0 && y >= 0 && x < window.width && y < window.height) {
            "$name's centre lies outside its window, at ${listOf(x, y)} of ${window.width}x${window.height}"
        }
        check(recognisable(view)) { "$name shows no text and no image" }
        val time = android.os.SystemClock.uptimeMillis()
        val down = android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0)
        val taken = window.dispatchTouchEvent(down)
        var taker: View? = if (taken) window else null
        while (taker is ViewGroup) taker = (TOUCH_TARGET.get(taker) ?: break).let { TARGET_CHILD.get(it) as View }
        val up = android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0)
        window.dispatchTouchEvent(up)
        down.recycle(); up.recycle()
        shadowOf(Looper.getMainLooper()).idle()
        var v = taker
        while (v != null && v !== view) v = v.parent as? View
        check(v != null) { "the touch on $name was taken by ${taker?.let { nameOf(it) } ?: "no view"}" }
        return true
    }

    private fun nameOf(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())

    /**
     * Taps away, as a user does, the coach marks [screen] shows one after another: the first if it comes within
     * [first] ms, each next within [ms] of the last; [screen].
     */
    fun <T : Activity> marksAway(screen: T, first: Long = 1_500, ms: Long = 1_500): T {
        fun mark() = shownViews(screen.window.decorView).firstOrNull { it is transition.reveal.CircularRevealLayout }
        var wait = first
        while (runUntil(wait) { mark() != null }) { tap(mark()!!); wait = ms }
        return screen
    }

    private fun recognisable(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0 && when (v) {
        is android.widget.CompoundButton -> v.text.isNotBlank() || v.buttonDrawable != null || v is androidx.appcompat.widget.SwitchCompat
        is TextView -> v.text.isNotBlank() || (v is android.widget.EditText && !v.hint.isNullOrBlank()) ||
            v.compoundDrawables.any { it != null }
        is android.widget.ImageView -> v.drawable != null
        is ViewGroup -> (0 until v.childCount).any { recognisable(v.getChildAt(it)) }
        else -> false
    }

    /** The fragments of a screen, nested ones and sheets included. */
    fun fragments(activity: Activity): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((activity as FragmentActivity).supportFragmentManager)
    }

    /** The first fragment of type [T] the screen shows, waited for. */
    inline fun <reified T : Fragment> fragment(activity: Activity, ms: Long = 5_000): T {
        var found: T? = null
        runUntil(ms) { found = fragments(activity).filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found ?: error("no ${T::class.java.simpleName} in ${fragments(activity).map { it.javaClass.simpleName }}")
    }

    /** Waits until some visible text of the screen holds [text]. */
    fun shows(activity: Activity, text: String, ms: Long = 10_000) = runUntil(ms) { screenText(activity).any { text in it } }

    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * A registered user, as the verify-code step leaves one: the phone number signs in on the server (code asked for,
     * then sent back), its profile is completed, and the tokens and the registered flag are stored where the app
     * reads them.
     */
    fun signIn(context: Context, phone: String = "09120000000", name: String = "Sara"): UserPreferences {
        call("POST", "v2/users", "{\"username\":\"$phone\"}")
        val basic = Credentials.basic(phone, server.codeFor(phone))
        val tokens = ObjectMapper().readTree(call("POST", "v2/users/login", "{}", basic))
        val token = tokens["token"].asText()
        call("PATCH", "v2/users", "{\"name\":\"$name\",\"sex\":\"female\",\"weight\":70,\"height\":165}", "Bearer $token")
        val prefs = UserPreferences.getInstance(context)
        prefs.setToken(token)
        prefs.setRefreshToken(tokens["refreshToken"].asText())
        prefs.setId(tokens["user"]["_id"].asText())
        prefs.setName(name)
        prefs.prefs.edit().putBoolean("isRegistered", true).commit()
        return prefs
    }

    /** One request to the stand-in server (auth sent under [header]: the tribune's is x-access-token); the answer's body. */
    fun call(method: String, path: String, json: String? = null, auth: String? = null, header: String = "Authorization"): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body)
        auth?.let { request.header(header, it) }
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    fun stop() = server.stop()

    private companion object {
        /** Where a ViewGroup keeps the child that took the current touch (the framework's own record of it). */
        val TOUCH_TARGET = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        val TARGET_CHILD = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }
        val STATICS = listOf(
            "app.prefs.UserPreferences" to "instance", "app.blog.prefs.SecurePreferences" to "instance",
            "session.LyticsPreferences" to "instance", "app.network.retrofit.BaseRetrofitFactory" to "baseRetrofit",
            "app.network.retrofit.TribuneRetrofitFactory" to "tribuneRetrofit",
            "app.network.retrofit.TribuneRetrofitFactory" to "jsonRetrofit",
            "app.network.retrofit.TribuneRetrofitFactory" to "loggingRetrofit", "api.ApiClient" to "instance",
            "api.client.ApiClient" to "instance", "validation.DietDataRepository" to "instance",
            "analytics.EventRepository" to "instance", "database.NotificationLogDatabase" to "instance",
            "app.diet.util.AnalyticsTracker" to "INSTANCE")
    }
}
