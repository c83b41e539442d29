package ir.norrenix.diet.coach

import android.app.Activity
import app.dialog.ReminderDialog
import app.prefs.UserPreferences
import app.fragment3.PlanFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity
import ir.norrenix.diet.main.dashboard.setting.SettingActivity
import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity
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

/** The coach tab's cards and prompts (jobs.md 2.3), from the launcher at phone size. */
@RunWith(RobolectricTestRunner::class)
class CoachCardsJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    /** Without a diet: the ring's nutrient-table link opens the day's table, the activity card the activity log; the no-diet card the diet programs. */
    @Test
    fun cardsOpenTheirScreens_noDietCardGoesToDietPrograms() {
        val d = driver.startDiary(app)
        val root = d.main.window.decorView
        fun opens(type: Class<out Activity>): Activity = driver.follow(d.main)!!.also { assertEquals(type, it.javaClass) }
        driver.tapText(root, "جدول ارزش غذایی")
        opens(DalraTixTableActivity::class.java)
        driver.tap(d.coach.binding!!.coachHeader.card)
        opens(ExerciseDailyLogActivity::class.java)
        driver.tapText(root, "ساخت رژیم")
        val plan = driver.fragment<PlanFragment>(d.main)
        assertEquals(R.id.navigation_plan, d.main.binding.navigationTab.selectedItemId)
        assertEquals(0, plan.binding!!.viewPager.currentItem)
    }

    /** On day 1 of a diet started today, the coach marks tapped away end in the reminder prompt; its button opens the reminder settings. */
    @Test
    fun reminderPromptOnDayOneOpensReminderSettings() {
        val d = driver.startDiary(app, diet = true)
        fun mark() = driver.shownViews(d.main.window.decorView).filterIsInstance<CircularRevealLayout>().firstOrNull()
        repeat(3) {  // calendar, calorie chart, cheat day
            assertTrue("coach mark ${it + 1}", driver.runUntil(5_000) { mark() != null })
            mark()!!.performClick()
        }
        assertTrue(driver.runUntil(5_000) { ShadowDialog.getLatestDialog() is ReminderDialog })
        assertTrue(UserPreferences.getInstance(app).prefs.getBoolean("setVelveLin", false))
        driver.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "روشن کنید")
        val settings = driver.follow(d.main)!!
        assertEquals(SettingActivity::class.java, settings.javaClass)
        assertTrue(settings.intent.getBooleanExtra("GO_TO_REMINDER", false))
    }
}
