package ir.norrenix.diet.main

import app.blog.async.BlogFragment
import app.fragment3.PlanFragment
import app.hilt.mvp.DashboardFragment
import app.tribune.hilt.RecipeHomeFragment
import coach.CoachFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import transition.reveal.CircularRevealLayout

/** The main screen: its five tabs, and back through the tab history to the exit question. */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun main(): MainActivity {
        driver.signIn(RuntimeEnvironment.getApplication())
        return driver.launch(MainActivity::class.java).also { driver.runUntil(2_000) { false } }
    }

    /** Taps the tab [item], once the coach marks on the screen are tapped away as a user does. */
    private fun MainActivity.select(item: Int) {
        driver.marksAway(this)
        driver.tap(binding.navigationTab.findViewById(item))
        driver.runUntil(2_000) { false }
    }

    @Test
    fun everyTabOpensItsScreen() {
        val main = main()
        val tabs = listOf(
            R.id.navigation_plan to PlanFragment::class.java, R.id.navigation_recipe to RecipeHomeFragment::class.java,
            R.id.navigation_history to DashboardFragment::class.java, R.id.navigation_tribune to BlogFragment::class.java,
            R.id.navigation_diet to CoachFragment::class.java)
        for ((item, type) in tabs) {
            main.select(item)
            val shown = main.appNavigator!!.currentFragment!!
            assertEquals(type, shown.javaClass)
            assertTrue(type.simpleName, shown.isVisible && shown.requireView().isShown)
        }
    }

    @Test
    fun backReturnsThroughTabHistoryThenAsksBeforeExit() {
        val main = main()
        val first = main.binding.navigationTab.selectedItemId
        main.select(R.id.navigation_recipe)
        main.select(R.id.navigation_history)
        main.onBackPressed()
        assertEquals(R.id.navigation_recipe, main.binding.navigationTab.selectedItemId)
        assertTrue(main.appNavigator!!.currentFragment is RecipeHomeFragment)
        main.onBackPressed()
        assertEquals(first, main.binding.navigationTab.selectedItemId)
        assertTrue(ShadowDialog.getLatestDialog() == null)
        main.onBackPressed()
        driver.runUntil(200) { false }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && !main.isFinishing)
        assertEquals("آیا میخواهید از برنامه خارج شوید؟", dialog.findViewById<android.widget.TextView>(R.id.message).text)
        driver.tap(dialog.findViewById(R.id.positiveBtn))
        assertTrue(main.isFinishing)
    }

    /** The first tab's coach marks come one at a time (the meal list updates more than once), each with its words. */
    @Test
    fun coachMarksShowOneAtATime() {
        val main = main()
        val app = RuntimeEnvironment.getApplication()
        for (words in listOf(R.string.intro_calendar, R.string.intro_calorie_chart, R.string.intro_generate_diet)) {
            driver.runUntil(2_000) { false }
            val marks = driver.shownViews(main.window.decorView).filterIsInstance<CircularRevealLayout>()
            assertEquals(1, marks.size)
            assertEquals(listOf(app.getString(words)), driver.screenText(marks[0]))
            driver.tap(marks[0])
        }
    }
}
