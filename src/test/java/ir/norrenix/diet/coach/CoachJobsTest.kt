package ir.norrenix.diet.coach

import android.view.View
import coach.ChangeWeightSheet
import datepicker.dialog.DatePickerDialogFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.WeightPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The diary / coach tab, from the launcher at phone size. */
@RunWith(RobolectricTestRunner::class)
class CoachJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    private fun numbers(text: String) = Regex("\\d+").findAll(text).map { it.value.toInt() }.toList()

    /**
     * Without a diet: the day's food (2 slices of bread at lunch, synced from the server) fills the ring to 162 of the
     * weight-based day's calories; each meal row shows its calories and a suggested range (low to high); water and
     * weight show. The previous-day arrow moves to yesterday (no food), the date picker back to today, the next-day arrow on to tomorrow.
     */
    @Test
    fun todaySummaryWithoutDiet_changeDayByArrows() {
        val d = driver.startDiary(app) { driver.logBread(it) }
        assertTrue(driver.shows(d.main, "ناهار (162 کالری)"))
        val text = driver.screenText(d.main)
        assertTrue(text.toString(), text.containsAll(listOf("162", "کالری دریافتی", "ناهار (162 کالری)", "آب ( 0 لیوان)", "وزن: 70.0")))
        val limit = numbers(text.single { it.startsWith("سقف روزانه") }).single()
        val ring = d.coach.binding!!.exerciseCard.progressIndicator
        assertEquals(listOf(limit.toDouble(), 162.0), listOf(ring.maxProgress, ring.progress))
        val ranges = text.filter { " تا " in it && "کالری" in it }
        assertEquals(text.toString(), 6, ranges.size)
        assertTrue(ranges.toString(), ranges.all { numbers(it).let { (lo, hi) -> lo < hi } })

        val nav = d.coach.binding!!.nutritionCard
        driver.tap(nav.closeIcon)
        assertTrue(driver.runUntil { nav.titleText.text == "دیروز" && "ناهار (0 کالری)" in driver.screenText(d.main) })
        driver.tapText(nav.container, "دیروز")  // the date picker: back to today
        val picker = driver.fragment<DatePickerDialogFragment>(d.main).requireView()
        driver.tapText(picker, "امروز")
        driver.tapText(picker, "تایید")
        assertTrue(driver.runUntil { nav.titleText.text == "امروز" && "ناهار (162 کالری)" in driver.screenText(d.main) })
        driver.tap(nav.editImage)
        assertTrue(driver.runUntil { nav.titleText.text == "فردا" && "ناهار (0 کالری)" in driver.screenText(d.main) })
    }

    /** With a diet (30 days, made on the server): day 1 shows 30 days to its end, the diet's calories as the limit and meal ranges in kcal around each meal's share. */
    @Test
    fun todaySummaryWithDiet() {
        val d = driver.startDiary(app, diet = true)
        val calorie = driver.get("v2/diet/list", d.token)["diets"].single { !it["isCanceled"].asBoolean() }["calorie"].asInt()
        assertTrue(driver.shows(d.main, "30 روز تا پایان"))
        assertTrue(driver.runUntil { d.coach.binding!!.titleText.text == "2" })  // cheat days left
        val text = driver.screenText(d.main)
        val limit = numbers(text.single { it.startsWith("سقف روزانه") }).single()
        assertEquals(calorie.toDouble(), limit.toDouble(), calorie * 0.01)
        val lunch = numbers(text[text.indexOfFirst { it.startsWith("ناهار") } + 1])
        assertTrue(lunch.toString(), lunch[0] < calorie * 0.35 && calorie * 0.35 < lunch[1])
    }

    /** With a diet from today: a step back to yesterday (before the diet) and on to today again shows the diet's cheat days again. */
    @Test
    fun dietDayAgainAfterADayBeforeTheDiet() {
        val d = driver.startDiary(app, diet = true)
        assertTrue(driver.runUntil { d.coach.binding!!.titleText.isShown && d.coach.binding!!.titleText.text == "2" })
        val nav = d.coach.binding!!.nutritionCard
        driver.tap(nav.closeIcon)
        assertTrue(driver.runUntil { nav.titleText.text == "دیروز" && "ناهار (0 کالری)" in driver.screenText(d.main) })
        driver.tap(nav.editImage)
        assertTrue(driver.runUntil { nav.titleText.text == "امروز" && "30 روز تا پایان" in driver.screenText(d.main) })
        assertTrue(driver.runUntil { d.coach.binding!!.titleText.isShown && d.coach.binding!!.titleText.text == "2" })
    }

    /** A tap on the first glass logs one glass (POST), a tap on the third makes it three (PATCH). */
    @Test
    fun waterGlasses() {
        val d = driver.startDiary(app)
        val glasses = d.coach.binding!!.addWaterView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewWaters)
        driver.tap(driver.reveal(glasses.getChildAt(0)))
        assertTrue(driver.runUntil { driver.get("v2/waterlog", d.token)["waterlogs"].size() == 1 })
        driver.runUntil(2_000) { false }
        driver.tap(glasses.getChildAt(2))
        assertTrue(driver.runUntil { driver.get("v2/waterlog", d.token)["waterlogs"][0]["amount"].asInt() == 3 })
        assertTrue(driver.shows(d.main, "آب ( 3 لیوان)"))
    }

    /** The weight card's sheet: the picked weight is logged (POST), then picked again and edited (PATCH). */
    @Test
    fun addThenEditWeight() {
        val d = driver.startDiary(app)
        fun pick(kilo: Int) {
            driver.tap(driver.reveal(driver.textTarget(d.main.window.decorView, "وزن:")!!))
            val sheet = driver.fragment<ChangeWeightSheet>(d.main)
            val picker = sheet.requireView().findViewById<WeightPicker>(R.id.weightPicker)
            val old = picker.kiloPicker.value
            picker.kiloPicker.value = kilo  // the wheel turned
            picker.valueListener.onValueChange(picker.kiloPicker, old, kilo)
            driver.tap(sheet.requireView().findViewById<View>(R.id.submitWeight))
        }
        pick(72)
        assertTrue(driver.runUntil { driver.get("v2/weightlog", d.token)["weightlogs"].size() == 1 })
        driver.runUntil(2_000) { false }
        pick(71)
        assertTrue(driver.runUntil { driver.get("v2/weightlog", d.token)["weightlogs"][0]["weight"].asDouble() < 72 })
        assertEquals(1, driver.get("v2/weightlog", d.token)["weightlogs"].size())
    }
}
