package ir.norrenix.diet.splash

import android.app.Activity
import android.app.Application
import android.text.format.DateUtils.DAY_IN_MILLIS
import app.di.AppComponent
import app.food.navigation.BaseApplication
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.user.view.ActivityUserRegistration
import coach.CoachFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash jobs: the cold-start route and each step the splash runs before the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {
    private val driver = AppDriver()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        System.clearProperty("stub.version")
        System.clearProperty("stub.forceUpdate")
        driver.stop()
    }

    @Test
    fun registeredUserIsRoutedToMainAndItsFirstTab() {
        driver.signIn(app)
        val main = driver.toMain()
        assertTrue(main.appNavigator!!.currentFragment is CoachFragment)
    }

    @Test
    fun newUserIsRoutedToRegistrationAndACancelledRegistrationClosesTheSplash() {
        val splash = driver.launch(SplashActivity::class.java)
        val next = shadowOf(splash).nextStartedActivityForResult
        assertEquals(ActivityUserRegistration::class.java.name, next.intent.component!!.className)
        shadowOf(splash).receiveResult(next.intent, Activity.RESULT_CANCELED, null)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun newerVersionAsksToUpdateAndLaterGoesOn() {
        System.setProperty("stub.version", "15100")
        val prefs = driver.signIn(app)
        val splash = driver.launch(SplashActivity::class.java)
        assertTrue(driver.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(15100, prefs.prefs.getInt("updateVersion", 0))
        driver.tap(dialog.findViewById(R.id.negativeBtn))
        assertTrue(driver.follow(splash) is MainActivity)
    }

    @Test
    fun forcedUpdateDeclinedClosesTheApp() {
        System.setProperty("stub.version", "15100")
        System.setProperty("stub.forceUpdate", "true")
        driver.signIn(app)
        val splash = driver.launch(SplashActivity::class.java)
        assertTrue(driver.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        driver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn))
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun profileIsLoadedIntoPrefs() {
        val prefs = driver.signIn(app, phone = "09121111111")
        prefs.prefs.edit().remove("username").remove("gender").commit()
        driver.toMain()
        assertEquals("09121111111", prefs.prefs.getString("username", null))
        assertEquals("female", prefs.prefs.getString("gender", null))
        assertEquals(165, prefs.prefs.getInt("height", 0))
        assertEquals(6, prefs.prefs.getString("userReferrerCode", "")!!.length)
    }

    @Test
    fun subscriptionExpiryIsRefreshed() {
        val prefs = driver.signIn(app)
        val expiry = System.currentTimeMillis() + 30 * DAY_IN_MILLIS
        driver.server.setSubscription("09120000000", expiry)
        driver.toMain()
        assertEquals(expiry, prefs.prefs.getLong("subscriptionExpireDate", 0))
    }

    @Test
    fun waterWeightAndDietAreSyncedDown() {
        val prefs = driver.signIn(app)
        val auth = "Bearer " + prefs.token
        val day = System.currentTimeMillis()
        driver.call("POST", "v2/waterlog", "{\"amount\":3,\"date\":$day}", auth)
        driver.call("POST", "v2/weightlog", "{\"weight\":69.5,\"date\":$day}", auth)
        driver.call("POST", "v2/diet/generate", "{}", auth)
        driver.toMain()
        val db = ((app as BaseApplication).generatedComponent() as AppComponent).singletonComponent.database()
        fun count(table: String) = db.openHelper.readableDatabase.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, count("waterLog"))
        assertEquals(1, count("weightLog"))
        assertEquals(1, count("diet"))
        assertTrue(count("food") > 0)
    }

    @Test
    fun appOpenLogIsSent() {
        val prefs = driver.signIn(app)
        driver.toMain()
        val sent = driver.server.recorded("logs").toString()
        assertTrue(sent, sent.contains("appOpen") && sent.contains(prefs.id!!))
    }

    @Test
    fun unreadTicketShowsTheBadge() {
        val prefs = driver.signIn(app)
        val auth = "Bearer " + prefs.token
        val ticket = ObjectMapper().readTree(driver.call("POST", "v2/supportTicket/user", "{\"text\":\"?\"}", auth))
        driver.call("PUT", "v2/supportTicket/user/" + ticket["_id"].asText(), "{\"readByUser\":false}", auth)
        val main = driver.toMain()
        assertNotNull(main.binding.navigationTab.getBadge(R.id.navigation_history))
    }

    @Test
    fun expiredTokenIsRefreshedOn401() {
        val prefs = driver.signIn(app)
        val old = prefs.token
        driver.server.expireTokens()
        driver.toMain()
        assertNotEquals(old, prefs.token)
    }

    @Test
    fun failedRefreshSignsOutAndRestartsTheSplash() {
        val prefs = driver.signIn(app)
        prefs.refreshToken = "r-unknown"
        driver.server.expireTokens()
        driver.launch(SplashActivity::class.java)
        assertTrue(driver.runUntil { !prefs.prefs.contains("isRegistered") })
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

/** Runs the splash as the launcher starts it, through its steps, launches the main screen it opens and taps its coach marks away. */
internal fun AppDriver.toMain(): MainActivity {
    val next = follow(launch(SplashActivity::class.java))
    assertTrue("the splash opened $next", next is MainActivity)
    runUntil(2_000) { false }
    return (next as MainActivity).also { marksAway(it) }
}
