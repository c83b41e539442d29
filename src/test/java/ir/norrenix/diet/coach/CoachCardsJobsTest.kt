package ir.norrenix.diet.coach

import android.app.Activity
import android.widget.EditText
import android.widget.RatingBar
import app.blog.report.MessageSheet
import app.dialog.FeedbackDialog
import app.dialog.RateDialog
import app.dialog.ReminderDialog
import app.fragment3.PlanFragment
import coach.CoachFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity
import ir.norrenix.diet.main.dashboard.setting.SettingActivity
import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import transition.reveal.CircularRevealLayout

/** The coach tab's cards and prompts (jobs.md 2.3), as a signed-in user opens them. */
@RunWith(RobolectricTestRunner::class)
class CoachCardsJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @After
    fun stop() = driver.stop()

    /** The app as the launcher starts it, for a user whose diet (made on the server) starts today. */
    private fun withDiet(): Pair<MainActivity, CoachFragment> {
        token = driver.signIn(app).token!!
        driver.call("POST", "v2/diet/generate", "{\"dietTypeId\":\"dt-personal\",\"goal\":\"lose\"}", "Bearer $token")
        val main = driver.follow(driver.launch(SplashActivity::class.java), 20_000) as MainActivity
        val coach = driver.fragment<CoachFragment>(main)
        driver.runUntil { coach.binding!!.recyclerView.isShown }
        return main to coach
    }

    /** Without a diet: the nutrient table, activity log and cheat day cards open their screens; the no-diet card the diet programs. */
    @Test
    fun cardsOpenTheirScreens_noDietCardGoesToDietPrograms() {
        token = driver.signIn(app).token!!
        val main = driver.launch(MainActivity::class.java)
        val coach = driver.fragment<CoachFragment>(main)
        driver.shows(main, "لیوان)")
        fun opens(card: android.view.View, type: Class<out Activity>): Activity {
            card.performClick()
            val screen = driver.follow(main)!!
            assertEquals(type, screen.javaClass)
            return screen
        }
        opens(coach.binding!!.exerciseCard.contentContainer, DalraTixTableActivity::class.java)
        opens(coach.binding!!.coachHeader.card, ExerciseDailyLogActivity::class.java)
        assertEquals(false, opens(coach.binding!!.dietCard.container, ElviTiaActivity::class.java).intent.getBooleanExtra("hasDiet", true))
        coach.binding!!.messageCard.card.performClick()
        val plan = driver.fragment<PlanFragment>(main)
        assertEquals(R.id.navigation_plan, main.binding.navigationTab.selectedItemId)
        assertEquals(0, plan.binding!!.viewPager.currentItem)
    }

    /** On day 1 of a diet started today, the coach marks tapped away end in the reminder prompt; its button opens the reminder settings. */
    @Test
    fun reminderPromptOnDayOneOpensReminderSettings() {
        val (main, coach) = withDiet()
        fun mark() = driver.shownViews(main.window.decorView).filterIsInstance<CircularRevealLayout>().firstOrNull()
        repeat(3) {  // calendar, calorie chart, cheat day
            assertTrue("coach mark ${it + 1}", driver.runUntil(5_000) { mark() != null })
            mark()!!.performClick()
        }
        assertTrue(driver.runUntil(5_000) { ShadowDialog.getLatestDialog() is ReminderDialog })
        assertTrue(coach.coachViewModel.bentoMainPreferences.prefs.getBoolean("setVelveLin", false))
        assertTrue(driver.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "روشن کنید"))
        val settings = driver.follow(main)!!
        assertEquals(SettingActivity::class.java, settings.javaClass)
        assertTrue(settings.intent.getBooleanExtra("GO_TO_REMINDER", false))
    }
}
