package ir.norrenix.diet.coach

import android.app.Activity
import android.widget.EditText
import android.widget.RatingBar
import app.dialog.FeedbackDialog
import app.dialog.RateDialog
import app.dialog.ReminderDialog
import ir.norrenix.diet.shop.viewNew.ShopActivity
import org.robolectric.Shadows.shadowOf
import promotion.PromotionDialog
import app.prefs.UserPreferences
import app.fragment3.PlanFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity
import ir.norrenix.diet.main.dashboard.setting.SettingActivity
import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The coach tab's cards and prompts, from the launcher at phone size. */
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

    /** With a diet, the cheat-day card opens the cheat-day screen for the day shown (day 1, locked without a subscription). */
    @Test
    fun cheatDayCardOpensTheDay() {
        val d = driver.startDiary(app, diet = true)
        driver.tap(d.coach.binding!!.dietCard.container)  // its words: روز آزاد and the day
        val cheat = driver.follow(d.main)!!
        assertEquals(ElviTiaActivity::class.java, cheat.javaClass)
        val day = driver.get("v2/diet/list", d.token)["diets"].single { !it["isCanceled"].asBoolean() }["days"][0]
        assertEquals(day["_id"].asText(), cheat.intent.getStringExtra("dayId"))
        assertTrue(driver.screenText(cheat).toString(), driver.shows(cheat, "شما اشتراک ندارید"))
    }

    /** On day 1 of a diet started today, the coach marks tapped away end in the reminder prompt; its button opens the reminder settings. */
    @Test
    fun reminderPromptOnDayOneOpensReminderSettings() {
        val d = driver.startDiary(app, diet = true)  // its coach marks tapped away: calendar, calorie chart, cheat day
        assertTrue(driver.runUntil(5_000) { ShadowDialog.getLatestDialog() is ReminderDialog })
        assertTrue(UserPreferences.getInstance(app).prefs.getBoolean("setVelveLin", false))
        driver.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "روشن کنید")
        val settings = driver.follow(d.main)!!
        assertEquals(SettingActivity::class.java, settings.javaClass)
        assertTrue(settings.intent.getBooleanExtra("GO_TO_REMINDER", false))
    }

    /** The reminder prompt's close icon closes it and opens nothing. */
    @Test
    fun reminderPromptClosesByItsIcon() {
        val d = driver.startDiary(app, diet = true)
        assertTrue(driver.runUntil(5_000) { ShadowDialog.getLatestDialog() is ReminderDialog })
        val reminder = ShadowDialog.getLatestDialog()
        driver.tap(reminder.findViewById(R.id.close))
        assertTrue(!reminder.isShowing && shadowOf(d.main).nextStartedActivity == null)
    }

    /** A new user with a promotion (as registration leaves it): the coach marks end in the promotion popup, whose button opens the shop's promotion. */
    @Test
    fun promotionPopupOpensShop() {
        val d = driver.startDiary(app) { UserPreferences.getInstance(app).prefs.edit().putBoolean("register_promotion", true).commit() }
        assertTrue(driver.runUntil(5_000) { ShadowDialog.getLatestDialog() is PromotionDialog })
        driver.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "مشاهده")
        val shop = driver.follow(d.main)!!
        assertEquals(listOf(ShopActivity::class.java, "userPromotion"), listOf(shop.javaClass, shop.intent.getStringExtra("scenario")))
    }

    /** Back from a meal whose package was eaten on diet day 1, the app asks for a rating; under five stars its feedback goes to the server. */
    @Test
    fun ratingBelowFiveSendsFeedback() {
        val d = driver.startDiary(app, diet = true)
        val meal = driver.openMeal(d, "ناهار")
        driver.tapText(meal.window.decorView, "ثبت همه‌ی غذاهای بسته")
        driver.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "بله")
        assertTrue(driver.runUntil { shadowOf(meal).resultCode == Activity.RESULT_OK })
        meal.finish()  // back
        returnResult(meal, d.main)
        fun shown(type: Class<*>) = ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }
        assertTrue(driver.runUntil { shown(RateDialog::class.java) != null })
        val rate = shown(RateDialog::class.java)!!
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = 3f  // three stars swiped
        driver.tap(rate.findViewById(R.id.submit))
        assertTrue(driver.runUntil { shown(FeedbackDialog::class.java) != null })
        val feedback = shown(FeedbackDialog::class.java)!!
        feedback.findViewById<EditText>(R.id.editText).setText("برنامه خوبی است")
        driver.tap(feedback.findViewById(R.id.submit))
        assertTrue(driver.runUntil { driver.server.recorded("feedback").any { "برنامه خوبی است" in it["body"].toString() } })
    }
}
