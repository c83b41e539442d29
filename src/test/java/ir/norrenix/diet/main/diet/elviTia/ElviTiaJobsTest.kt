package ir.norrenix.diet.main.diet.elviTia

import android.content.Intent
import ir.norrenix.diet.R
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.shop.viewNew.ShopActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.Screens4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** §2.10: the cheat-day screen as the diary opens it (day id, the day, diet kind, cheat days used). */
@RunWith(RobolectricTestRunner::class)
class ElviTiaJobsTest {
    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    private fun open(dayId: String?, personal: Boolean) = d.launch(ElviTiaActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ElviTiaActivity::class.java).putExtra("dayId", dayId)
            .putExtra("dateTime", System.currentTimeMillis()).putExtra("personalDiet", personal)
            .putExtra("dietName", "رژیم کتو").putExtra("elviTiaSelectedCount", 0))

    /** Without a subscription the day is locked; its button opens the shop for the cheat day. */
    @Test
    fun lockedWithoutSubscriptionOpensShop() {
        d.signIn(RuntimeEnvironment.getApplication())
        val a = open("d1", true)
        d.runUntil(1000) { false }
        assertTrue(Screens4.text(d, a).contains("شما اشتراک ندارید"))
        Screens4.click(a, R.id.lockView)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ShopActivity::class.java.name, next.component!!.className)
        assertEquals("elviTia", next.getStringExtra("scenario"))
    }

    /** With a subscription past the day (set on the server, read by the splash's own check) the day is not locked. */
    @Test
    fun unlockedWithSubscription() {
        val prefs = d.signIn(RuntimeEnvironment.getApplication())
        d.server.setSubscription("09120000000", System.currentTimeMillis() + 30 * 86_400_000L)
        d.launch(ir.norrenix.diet.splash.SplashActivity::class.java)
        assertTrue(d.runUntil(10_000) { prefs.getSubscriptionExpireDate(-1) > System.currentTimeMillis() })
        val a = open("d1", true)
        assertTrue(!Screens4.view<android.view.View>(a, R.id.relLockView).isShown)
    }

    /** The other branches: no diet for the day (lock, no button); a predefined diet (lock whose button closes the screen). */
    @Test
    fun noDietDayAndPredefinedDiet() {
        d.signIn(RuntimeEnvironment.getApplication())
        val none = open(null, true)
        assertTrue(Screens4.text(d, none).contains("برای این روز برنامه غذایی ندارید"))
        assertTrue(!Screens4.view<android.view.View>(none, R.id.lockView).isShown)
        val predefined = open("d1", false)
        assertTrue(Screens4.text(d, predefined).contains("رژیم کتو"))
        Screens4.click(predefined, R.id.lockView)
        assertTrue(predefined.isFinishing)
    }
}
