package ir.norrenix.diet.main.dashboard

import android.text.format.DateUtils.DAY_IN_MILLIS
import android.widget.TextView
import app.weight3.WeightLogEntity
import ir.norrenix.diet.R
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.AppKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile / dashboard tab, tab 3 of the main screen the splash opens for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    private val d = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = d.stop()

    private fun remaining() = d.dashboard().second.requireView().findViewById<TextView>(R.id.dietRemaining).text.toString()

    @Test
    fun noSubscriptionThenDaysLeftOfOneSetOnTheServer() {
        d.signedIn(app)
        assertEquals("شما اشتراک ندارید", remaining())
        d.server.setSubscription("09120000000", System.currentTimeMillis() + 10 * DAY_IN_MILLIS)
        // Counted from the start of today to the end of the expiry day: ten days and the rest of today.
        assertEquals("11 روز از اشتراک مانده", remaining())
    }

    /** Each row (and the gear) opens its screen; the weight row carries the latest weight logged (72.5), not the profile's 70. */
    @Test
    fun rowsOpenTheirScreensAndWeightCarriesTheLatestWeight() {
        d.signedIn(app)
        AppKit.db.weightLogDao().insert(WeightLogEntity("k1", 72.5f, "", "", System.currentTimeMillis(), true)).blockingGet()
        val (main, dash) = d.dashboard()
        val started = listOf(R.id.setting, R.id.shop, R.id.water, R.id.weight, R.id.diet).map { id ->
            d.tap(dash.requireView().findViewById(id))
            shadowOf(main).nextStartedActivity.also { if (id == R.id.weight) assertEquals(72.5f, it.getFloatExtra("userWeight", 0f), 0f) }
        }
        assertEquals(listOf("SettingActivity", "ShopActivity", "WaterHistoryActivity", "WeightHistoryActivity", "FoodLogChartActivity"),
            started.map { it.component!!.shortClassName.substringAfterLast('.') })
        assertEquals("profile", started[1].getStringExtra("scenario"))
    }
}
