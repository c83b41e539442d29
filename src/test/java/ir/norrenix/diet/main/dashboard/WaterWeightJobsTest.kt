package ir.norrenix.diet.main.dashboard

import android.content.Intent
import app.water.dao.IxlaLorInfo
import app.weight3.WeightLogEntity
import com.github.mikephil.charting.charts.LineChart
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.waterHistory.main.view.WaterHistoryActivity
import ir.norrenix.diet.main.dashboard.weightHistory.main.view.WeightHistoryActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.Screens4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** §2.9: water and weight history, as the dashboard opens them, over the logs the app keeps on the device. */
@RunWith(RobolectricTestRunner::class)
class WaterWeightJobsTest {
    private val d = AppDriver()
    private val day = 86_400_000L
    private val now = System.currentTimeMillis()

    @After
    fun stop() = d.stop()

    /** Two days of glasses (6 and 4): each tab (day, week, month) shows its range and the average, 5 glasses. */
    @Test
    fun waterHistory() {
        d.signIn(RuntimeEnvironment.getApplication())
        Screens4.db.waterLogDao().insert(IxlaLorInfo("w1", 6, "", "", now, true)).blockingGet()
        Screens4.db.waterLogDao().insert(IxlaLorInfo("w2", 4, "", "", now - day, true)).blockingGet()
        val a = d.launch(WaterHistoryActivity::class.java)
        assertTrue(d.runUntil(3000) { Screens4.text(d, a).lines().count { it == "5 لیوان" } == 3 })
        Screens4.show(d, a, "water")
    }

    /** Weights logged this week: the weekly and monthly charts plot the latest, 71 kg, over their date ranges. */
    @Test
    fun weightHistory() {
        d.signIn(RuntimeEnvironment.getApplication())
        Screens4.db.weightLogDao().insert(WeightLogEntity("k1", 72.5f, "", "", now - 3 * day, true)).blockingGet()
        Screens4.db.weightLogDao().insert(WeightLogEntity("k2", 71f, "", "", now, true)).blockingGet()
        val a = d.launch(WeightHistoryActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WeightHistoryActivity::class.java).putExtra("userWeight", 71f))
        fun plotted(f: androidx.fragment.app.Fragment?) = f?.view?.findViewById<LineChart>(R.id.lineChart)?.data?.dataSets
            ?.flatMap { (it as com.github.mikephil.charting.data.DataSet<*>).entries.map { e -> e.y } }?.filter { it > 0 }
        assertTrue(d.runUntil(3000) { plotted(a.weekFragment)?.contains(71f) == true && plotted(a.monthFragment)?.contains(71f) == true })
        Screens4.show(d, a, "weight")
    }
}
