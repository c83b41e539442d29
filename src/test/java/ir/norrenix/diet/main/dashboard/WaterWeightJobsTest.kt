package ir.norrenix.diet.main.dashboard

import android.os.Bundle
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.water.dao.IxlaLorInfo
import app.weight3.WeightLogEntity
import com.github.mikephil.charting.data.DataSet
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.waterHistory.main.view.WaterHistoryActivity
import ir.norrenix.diet.main.dashboard.weightHistory.main.view.WeightHistoryActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.AppKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Water and weight history, opened by the dashboard's rows, over the logs the app keeps on the device. */
@RunWith(RobolectricTestRunner::class)
class WaterWeightJobsTest {
    private val d = AppDriver()
    private val day = DAY_IN_MILLIS
    private val now = System.currentTimeMillis()

    @After
    fun stop() = d.stop()

    private fun bars(f: androidx.fragment.app.Fragment?, id: Int) = (f?.view?.findViewById<com.github.mikephil.charting.charts.Chart<*>>(id)?.data?.dataSets
        ?.flatMap { (it as DataSet<*>).entries.map { e -> e.y } } ?: emptyList()).filter { it > 0 }

    /** Two days of glasses (6 and 4): the day page charts them and each page (day, week, month) averages 5;
     *  the day page's arrows go to the days before and back. */
    @Test
    fun waterHistory() {
        d.signedIn(RuntimeEnvironment.getApplication())
        AppKit.db.waterLogDao().insert(IxlaLorInfo("w1", 6, "", "", now, true)).blockingGet()
        AppKit.db.waterLogDao().insert(IxlaLorInfo("w2", 4, "", "", now - day, true)).blockingGet()
        val a = d.fromDashboard(R.id.water) as WaterHistoryActivity
        assertTrue(d.runUntil(3000) { AppKit.text(d, a).lines().count { it == "5 لیوان" } == 3 })
        assertEquals(listOf(4f, 6f), bars(a.dayFragment, R.id.barChart).sorted())
        val range = a.dayFragment.requireView().findViewById<TextView>(R.id.textView)
        val thisWeek = range.text.toString()
        d.tap(a.dayFragment.requireView().findViewById(R.id.previous))
        assertTrue(d.runUntil(3000) { range.text.toString() != thisWeek })
        assertEquals("0 لیوان", a.dayFragment.requireView().findViewById<TextView>(R.id.avgAmount).text.toString())
        d.tap(a.dayFragment.requireView().findViewById(R.id.next))
        assertTrue(d.runUntil(3000) { range.text.toString() == thisWeek })
    }

    /** Turning the phone remakes the water history from its saved state: the pages the pager restores chart the glasses. */
    @Test
    fun waterHistoryTurned() {
        d.signedIn(RuntimeEnvironment.getApplication())
        AppKit.db.waterLogDao().insert(IxlaLorInfo("w1", 6, "", "", now, true)).blockingGet()
        val a = d.fromDashboard(R.id.water) as WaterHistoryActivity
        assertTrue(d.runUntil(3000) { bars(a.dayFragment, R.id.barChart) == listOf(6f) })
        val b = Robolectric.buildActivity(WaterHistoryActivity::class.java, a.intent).setup(turned(a)).get()
        assertTrue(d.runUntil(3000) { bars(b.dayFragment, R.id.barChart) == listOf(6f) })
    }

    private fun turned(a: android.app.Activity) = Bundle().also {
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, it)
        a.finish()
    }

    /** Weights logged this week: the weekly and monthly charts plot the latest, 71 kg, over their date ranges. */
    @Test
    fun weightHistory() {
        d.signedIn(RuntimeEnvironment.getApplication())
        AppKit.db.weightLogDao().insert(WeightLogEntity("k1", 72.5f, "", "", now - 3 * day, true)).blockingGet()
        AppKit.db.weightLogDao().insert(WeightLogEntity("k2", 71f, "", "", now, true)).blockingGet()
        val a = d.fromDashboard(R.id.weight) as WeightHistoryActivity
        assertTrue(d.runUntil(3000) { 71f in bars(a.weekFragment, R.id.lineChart) && 71f in bars(a.monthFragment, R.id.lineChart) })
        d.tapText(a.window.decorView, "ماهانه")
        assertEquals(1, a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
    }

    /** Turning the phone remakes the weight history from its saved state: the pages the pager restores plot the weight. */
    @Test
    fun weightHistoryTurned() {
        d.signedIn(RuntimeEnvironment.getApplication())
        AppKit.db.weightLogDao().insert(WeightLogEntity("k1", 71f, "", "", now, true)).blockingGet()
        val a = d.fromDashboard(R.id.weight) as WeightHistoryActivity
        assertTrue(d.runUntil(3000) { 71f in bars(a.weekFragment, R.id.lineChart) })
        val b = Robolectric.buildActivity(WeightHistoryActivity::class.java, a.intent).setup(turned(a)).get()
        assertTrue(d.runUntil(3000) { 71f in bars(b.weekFragment, R.id.lineChart) && 71f in bars(b.monthFragment, R.id.lineChart) })
    }
}
