package ir.norrenix.diet.coach

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coach.ChangeWeightSheet
import coach.CoachFragment
import app.ui.listeners2.VelneNexAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.WeightPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The diary / coach tab (jobs.md 2.3), as a signed-in user without a diet opens it. */
@RunWith(RobolectricTestRunner::class)
class CoachJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @After
    fun stop() = driver.stop()

    private fun coach(): Pair<MainActivity, CoachFragment> {
        token = driver.signIn(app).token!!
        val main = driver.launch(MainActivity::class.java)
        val coach = driver.fragment<CoachFragment>(main)
        driver.shows(main, "لیوان)")
        return main to coach
    }

    /**
     * Without a diet: the day's food (2 slices of bread at lunch, synced from the server) counts 162 kcal, burned
     * calories 0, no water; each meal row shows its calories and a suggested range from the weight-based default. The previous / next day arrows change the day shown.
     */
    @Test
    fun todaySummaryWithoutDiet() {
        token = driver.signIn(app).token!!
        driver.call("POST", "v2/foodlog", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\",\"meal\":\"lunch\",\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val main = driver.launch(MainActivity::class.java)
        val coach = driver.fragment<CoachFragment>(main)
        assertTrue(driver.runUntil { "162" in driver.screenText(main) && coach.binding!!.recyclerView.isShown })
        val text = driver.screenText(main)
        assertTrue(text.toString(), text.containsAll(listOf("0 کالری", "162", "آب ( 0 لیوان)", "وزن: 90.0")))
        // The rows lie below the test window's fold: laid out here, each read as drawn.
        val rows = (0 until 6).map { i ->
            val row = coach.binding!!.recyclerView.row(i) as VelneNexAdapter.MealViewHolder
            row.binding.executePendingBindings()
            driver.screenText(row.itemView)
        }
        assertEquals("ناهار (162 کالری)", rows[2][0])
        assertTrue(rows.toString(), rows.all { " تا " in it[1] })
        // The range reads from its low end to its high end (the binding passes the high end first).
        assertTrue(rows.toString(), rows.all { Regex("\\d+").findAll(it[1]).map { n -> n.value.toInt() }.toList().let { (lo, hi) -> lo < hi } })

        // Change day: the day before has no food; the next day is today again.
        coach.binding!!.nutritionCard.closeIcon.performClick()
        assertTrue(driver.runUntil { "162" !in driver.screenText(main) })
        coach.binding!!.nutritionCard.editImage.performClick()
        assertTrue(driver.shows(main, "162"))
    }

    /** A tap on the first glass logs one glass (POST), a tap on the third makes it three (PATCH). */
    @Test
    fun waterGlasses() {
        val (main, coach) = coach()
        val glasses = coach.binding!!.addWaterView.findViewById<RecyclerView>(R.id.recyclerViewWaters)
        glasses.row(0).itemView.performClick()
        assertTrue(driver.runUntil { driver.get("v2/waterlog", token)["waterlogs"].size() == 1 })
        driver.runUntil(2_000) { false }
        glasses.row(2).itemView.performClick()
        assertTrue(driver.runUntil { driver.get("v2/waterlog", token)["waterlogs"][0]["amount"].asInt() == 3 })
        assertTrue(driver.shows(main, "آب ( 3 لیوان)"))
    }

    /** The weight card's sheet: the picked weight is logged (POST), then picked again and edited (PATCH). */
    @Test
    fun addThenEditWeight() {
        val (main, coach) = coach()
        fun pick(kilo: Int) {
            coach.binding!!.tipsCard.card.performClick()
            val sheet = driver.fragment<ChangeWeightSheet>(main)
            val picker = sheet.requireView().findViewById<WeightPicker>(R.id.weightPicker)
            val old = picker.kiloPicker.value
            picker.kiloPicker.value = kilo
            picker.valueListener.onValueChange(picker.kiloPicker, old, kilo)
            sheet.requireView().findViewById<View>(R.id.submitWeight).performClick()
        }
        pick(72)
        assertTrue(driver.runUntil { driver.get("v2/weightlog", token)["weightlogs"].size() == 1 })
        driver.runUntil(2_000) { false }
        pick(71)
        assertTrue(driver.runUntil { driver.get("v2/weightlog", token)["weightlogs"][0]["weight"].asDouble() < 72 })
        assertEquals(1, driver.get("v2/weightlog", token)["weightlogs"].size())
    }

}
