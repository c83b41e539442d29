package ir.norrenix.diet.foodAndLog.foodLog

import android.content.Intent
import ir.norrenix.diet.foodAndLog.foodLog.view.FoodLogChartActivity
import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.Screens4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** §2.11: the day's nutrient table and the calorie history charts. */
@RunWith(RobolectricTestRunner::class)
class CalorieJobsTest {
    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    /** A day with no food logged: the table lists the nutrients at zero. */
    @Test
    fun nutrientTableOfEmptyDay() {
        d.signIn(RuntimeEnvironment.getApplication())
        val a = d.launch(DalraTixTableActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DalraTixTableActivity::class.java)
            .putExtra("date", System.currentTimeMillis()).putExtra("maxCalorie", 1800))
        assertTrue(d.runUntil(3000) { Screens4.text(d, a).contains("پروتئین\n0 گرم") })
        assertTrue(Screens4.text(d, a).contains("کالری\n0 کالری"))
    }

    /** 450 kcal logged today (on the server): the day, week and month charts each count it. */
    @Test
    fun calorieChart() {
        val token = d.signIn(RuntimeEnvironment.getApplication()).getToken()
        d.call("POST", "v2/foodlog", "{\"date\":${System.currentTimeMillis()},\"food\":\"f-bread\",\"amount\":2,\"calorie\":450}", "Bearer $token")
        val a = d.launch(FoodLogChartActivity::class.java)
        assertTrue(d.runUntil(5000) { Screens4.text(d, a).lines().count { it == "450 کالری" } == 3 })
    }
}
