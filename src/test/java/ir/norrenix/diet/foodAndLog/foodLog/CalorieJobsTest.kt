package ir.norrenix.diet.foodAndLog.foodLog

import android.view.View
import coach.CoachFragment
import diet.meals.DietMealAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.foodLog.view.FoodLogChartActivity
import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.plan.PlanKit
import ir.norrenix.diet.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persiandate.PersianDate
import torlaLin.ActiveDietFragment
import java.util.Calendar

/** The day's nutrient table (from the coach's calorie card) and the calorie history (from the dashboard). */
@RunWith(RobolectricTestRunner::class)
class CalorieJobsTest {
    private val kit = PlanKit()
    private val d = kit.driver

    @After
    fun stop() = d.stop()

    private fun tab(main: MainActivity, id: Int) {
        d.tap(main.binding.navigationTab.findViewById<View>(id))
        d.marksAway(main)
    }

    /** Breakfast's package marked eaten on the plan counts once in the day's nutrient table, opened with the day's limit. */
    @Test
    fun nutrientTableCountsAnEatenPackageOnce() {
        kit.signIn()
        kit.paidToday()
        d.call("POST", "v2/diet/generate", "{\"dietTypeId\":\"dt-personal\",\"goal\":\"lose\"}", kit.token)
        val main = kit.planTab(1)
        val list = d.fragment<ActiveDietFragment>(main).binding!!.mealsRecycler
        assertTrue(d.runUntil(5000) { list.childCount > 0 })
        d.tap((list.findContainingViewHolder(list.getChildAt(0)) as DietMealAdapter.DietMealViewHolder).binding.actionsLayout)
        assertTrue(d.runUntil(5000) { kit.activeDiet()["days"][0]["meals"].single { it["meal"].asText() == "breakfast" }["status"].asText() == "consumed" })
        assertTrue(d.runUntil(5000) { d.shownViews(main.window.decorView).none { it is com.google.android.material.snackbar.Snackbar.SnackbarLayout } })  // its note gone
        tab(main, R.id.navigation_diet)
        assertTrue(d.shows(main, "سقف روزانه"))
        val limit = d.screenText(main).single { it.startsWith("سقف روزانه") }.filter { it.isDigit() }.toInt()
        d.tap(d.fragment<CoachFragment>(main).binding!!.exerciseCard.contentContainer)
        val table = d.follow(main) as DalraTixTableActivity
        assertEquals(limit, table.maxCalorie)  // the day's diet calories, as the coach shows them
        // 2.5 slices of bread, 2.5 eggs and a tomato: 417.9 kcal (logged twice, it read 835.8)
        assertTrue(d.screenText(table).toString(), d.runUntil(3000) { "417.9 کالری" in d.screenText(table) })
    }

    /** 450 kcal logged today (on the server), the calorie history opened from the history tab: each of its three charts counts it. */
    private fun calorieHistoryOf450(): FoodLogChartActivity {
        kit.signIn()
        d.call("POST", "v2/foodlog", "{\"date\":${System.currentTimeMillis()},\"food\":\"f-bread\",\"amount\":2,\"calorie\":450,\"meal\":\"lunch\"}", kit.token)
        val main = d.follow(d.launch(SplashActivity::class.java), 20_000) as MainActivity
        d.marksAway(main, 3_000, 3_000)
        tab(main, R.id.navigation_history)
        d.tap(main.findViewById(R.id.diet))
        val chart = d.follow(main) as FoodLogChartActivity
        assertTrue(d.runUntil(5000) { d.screenText(chart).count { it == "450 کالری" } == 3 })
        return chart
    }

    /** 450 kcal logged today (on the server): the day, week and month charts each count it, under the range's dates. */
    @Test
    fun calorieHistory() {
        val chart = calorieHistoryOf450()
        val today = PersianDate(Calendar.getInstance())
        assertTrue(d.screenText(chart).toString(), d.screenText(chart).any { "${today.day} ${today.monthName} ${today.year}" in it })
    }
    /** The calorie history through a rotation: its chart comes back on the same range, counting the day's 450 kcal. */
    @Test
    fun calorieHistoryThroughARotation() {
        val chart = calorieHistoryOf450()
        val shown = d.rotate(chart)!!
        assertTrue(d.screenText(shown).toString(), d.runUntil(5000) { "450 کالری" in d.screenText(shown) })
    }

}
