package ir.norrenix.diet.main.dashboard.setting

import android.app.NotificationManager
import android.content.res.Configuration
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ListenableWorker
import app.bottomsheet.BirthdateEditSheet
import app.bottomsheet.EmailSheet
import app.bottomsheet.GenderEditSheet
import app.bottomsheet.PhoneNumberBottomSheet
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.fromDashboard
import ir.norrenix.diet.main.dashboard.scrollAndTap
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment
import ir.norrenix.diet.main.dashboard.signedIn
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.AppKit
import okhttp3.Credentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import reminder.TimePickerBottomSheet
import reminder.VelveLinBottomSheet
import reminder2.WeightDaysBottomSheet

/** Settings, opened by the dashboard's gear: SettingActivity and its setting_graph. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private val d = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: SettingActivity
    private lateinit var bearer: String

    @After
    fun stop() = d.stop()

    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun open(): SettingMainFragment {
        bearer = "Bearer " + d.signedIn(app).getToken()
        activity = d.fromDashboard(R.id.setting) as SettingActivity
        d.runUntil(3_000) { (current() as SettingMainFragment).viewModel.isTribuneTokenLoading.value == false }
        return current() as SettingMainFragment
    }

    private fun root() = activity.window.decorView
    private fun click(text: String) { d.scrollAndTap(root(), text); d.runUntil(300) }

    private inline fun <reified T : DialogFragment> sheet(): T {
        var found: T? = null
        d.runUntil { found = d.fragments(activity).filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found ?: error("no ${T::class.java.simpleName}")
    }

    private fun user() = d.call("GET", "v2/users/user", null, bearer)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString("android.text") }

    @Test
    fun profileShowsAndPhoneSheetOpens() {
        open()
        assertTrue(d.screenText(activity).containsAll(listOf("زن", "165 سانتی‌متر", "09120000000")))
        click("شماره موبایل")
        val sheet = sheet<PhoneNumberBottomSheet>()
        assertTrue(d.screenText(sheet.view).contains("09120000000"))
    }

    @Test
    fun editGenderIsSentAndShown() {
        open()
        click("جنسیت")
        val sheet = sheet<GenderEditSheet>()
        // The user turns the picker from female (2) to male (1): the picker's scroll, as the system reports it.
        val picker = sheet.requireView().findViewById<NumberPicker>(R.id.gPicker)
        val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        picker.value = 1
        (listener.get(picker) as NumberPicker.OnValueChangeListener).onValueChange(picker, 2, 1)
        d.tap(sheet.requireView().findViewById(R.id.submit))
        assertTrue(d.runUntil { user().contains("\"sex\":\"male\"") })
        assertTrue(d.runUntil { d.screenText(activity).contains("مرد") })
        assertEquals("male", UserPreferences.getInstance(app).getGender())
    }

    /** A profile whose birth date is empty still opens settings, and its birthday row opens the sheet to set one. */
    @Test
    fun emptyBirthDateOpensTheBirthdaySheet() {
        d.signedIn(app).setBirthday("")
        activity = d.fromDashboard(R.id.setting) as SettingActivity
        click("تاریخ تولد")
        sheet<BirthdateEditSheet>()
    }

    /** The dark row (its word) stores the choice and turns night mode on; the screen opened next has a dark theme. */
    @Test
    fun darkThemeIsStoredAndShown() {
        forgetEarlierScreens()
        val main = open()
        click(app.getString(R.string.setting_dark_theme))
        assertEquals(2, main.viewModel.bentoMainPreferences.prefs.getInt("darkMode", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = d.launch(SettingActivity::class.java)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val background = TypedValue().also { again.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        assertTrue(Integer.toHexString(background), android.graphics.Color.luminance(background) < 0.2f)
        // Night mode is process-wide: it goes back to the light one the next test's App starts with.
        forgetEarlierScreens()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** Screens of earlier tests stay registered with AppCompat in this class loader (a new process has none), and a
     *  night-mode change would recreate them too: they are dropped. */
    private fun forgetEarlierScreens() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    /** Meal reminders on: each meal's work is enqueued; breakfast's moved to 10:00 on the time sheet (it opens at
     *  its 9:00); water reminders on and off. The enqueued reminders show their messages when they run. */
    @Test
    fun mealAndWaterReminders() {
        val main = open()
        d.runUntil { main.viewModel.mealReminders.value != null }
        d.tap(main.binding!!.notificationSwitch)
        assertTrue(d.runUntil { AppKit.enqueued("breakfast").isNotEmpty() })
        click("زمان وعده‌ها")
        click("صبحانه")
        val time = sheet<VelveLinBottomSheet>()
        val hour = time.requireView().findViewById<NumberPicker>(R.id.hourPicker)
        assertEquals(9, hour.value)
        hour.value = 10
        d.tap(time.requireView().findViewById(R.id.submitButton))
        assertTrue(d.runUntil { d.screenText(activity).contains("10:00") })
        d.tap(current().requireView().findViewById(R.id.back))
        assertTrue(d.runUntil { current() is SettingMainFragment })
        assertEquals(10, AppKit.db.velveLinDao().getMealReminders().blockingGet().single { it.meal == "breakfast" }.hour)
        assertEquals(ListenableWorker.Result.success(), AppKit.runEnqueued("breakfast"))
        d.tap((current() as SettingMainFragment).binding!!.waterSwitch)
        assertTrue(AppKit.enqueued("snack1Water").isEmpty())
        assertEquals(ListenableWorker.Result.success(), AppKit.runEnqueued("lunchWater"))
        assertEquals(2, notifications.size)
        d.tap((current() as SettingMainFragment).binding!!.waterSwitch)
        assertTrue(d.runUntil { AppKit.enqueued("breakfastWater").isEmpty() })
        assertFalse((current() as SettingMainFragment).viewModel.bentoMainPreferences.prefs.getBoolean("setWaterReminder", true))
    }

    /** Weight reminder on (Saturday and Thursday, 8:00); its days changed to Monday and Wednesday: the old days'
     *  work goes, the new days' comes, and the settings opened again show the new days. */
    @Test
    fun weightReminderDays() {
        val main = open()
        d.runUntil { main.viewModel.weightReminder.value != null }
        d.tap(main.binding!!.emailSwitch)
        assertTrue(d.runUntil { AppKit.enqueued("WeightSaturday").isNotEmpty() && AppKit.enqueued("WeightThursday").isNotEmpty() })
        assertEquals(ListenableWorker.Result.success(), AppKit.runEnqueued("WeightThursday"))
        assertEquals(1, notifications.size)
        click("یادآور وزن")
        click("ساعت یادآوری")
        val time = sheet<TimePickerBottomSheet>()
        assertEquals(8, time.requireView().findViewById<NumberPicker>(R.id.hourPicker).value)
        d.tap(time.requireView().findViewById(R.id.submitButton))
        click("روزهای یادآوری")
        val days = sheet<WeightDaysBottomSheet>()
        for (id in listOf(R.id.checkboxSaturday, R.id.checkboxThursday, R.id.checkboxMonday, R.id.checkboxWednesday))
            d.tap(days.requireView().findViewById<CheckBox>(id))
        d.tap(days.requireView().findViewById(R.id.submit))
        d.runUntil(500)
        d.tap(current().requireView().findViewById(R.id.back))
        assertTrue(d.runUntil { AppKit.enqueued("WeightMonday").isNotEmpty() && AppKit.enqueued("WeightWednesday").isNotEmpty() })
        assertTrue(AppKit.enqueued("WeightSaturday").isEmpty() && AppKit.enqueued("WeightThursday").isEmpty())
        activity = d.launch(SettingActivity::class.java)
        assertTrue(d.runUntil { (current() as SettingMainFragment).viewModel.weightReminder.value?.days?.toSet() == setOf("Monday", "Wednesday") })
    }

    /** The email row's sheet shows the user's email, also when rebuilt after a rotation. */
    @Test
    fun emailSheetKeepsItsEmailThroughARotation() {
        open()
        UserPreferences.getInstance(app).setEmail("sara@example.com")
        activity = d.launch(SettingActivity::class.java)
        d.runUntil(3_000) { (current() as SettingMainFragment).viewModel.isTribuneTokenLoading.value == false }
        val row = (current() as SettingMainFragment).binding!!.mediumContainer
        d.runUntil { row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true); row.isShown }
        d.tap(row)
        assertTrue(d.screenText(sheet<EmailSheet>().requireView()).contains("sara@example.com"))
        activity.recreate()
        assertTrue(d.runUntil(3_000) { ShadowDialog.getLatestDialog().let { it is EmailSheet.EmailDialog && it.isShowing } })
        assertTrue(d.screenText(ShadowDialog.getLatestDialog().window!!.decorView).contains("sara@example.com"))
    }

    /** The phone row's sheet shows the user's number, also when rebuilt after a rotation. */
    @Test
    fun phoneSheetKeepsItsNumberThroughARotation() {
        open()
        click("شماره موبایل")
        sheet<PhoneNumberBottomSheet>()
        activity.recreate()
        assertTrue(d.runUntil(3_000) { ShadowDialog.getLatestDialog().let { it is PhoneNumberBottomSheet.Dialog2 && it.isShowing } })
        assertTrue(d.screenText(ShadowDialog.getLatestDialog().window!!.decorView).contains("09120000000"))
    }

    /** Lunch's time sheet, rebuilt after a rotation, still names lunch and opens at its time, and the minutes set on it
     *  are saved for lunch. */
    @Test
    fun mealTimeSheetKeepsItsMealThroughARotation() {
        val main = open()
        d.runUntil { main.viewModel.mealReminders.value != null }
        click("زمان وعده‌ها")
        click("ناهار")
        val lunch = sheet<VelveLinBottomSheet>().requireView().findViewById<NumberPicker>(R.id.hourPicker).value
        activity.recreate()
        assertTrue(d.runUntil(3_000) { ShadowDialog.getLatestDialog().let { it is VelveLinBottomSheet.VelveLinDialog && it.isShowing } })
        val time = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(d.screenText(time).contains("ناهار"))
        assertEquals(lunch, time.findViewById<NumberPicker>(R.id.hourPicker).value)
        time.findViewById<NumberPicker>(R.id.minPicker).value = 30
        d.tap(time.findViewById(R.id.submitButton))
        assertTrue(d.runUntil { AppKit.db.velveLinDao().getMealReminders().blockingGet().singleOrNull { it.meal == "lunch" }?.let { it.hour == lunch && it.minute == 30 } == true })
    }

    /** The weight reminder's time sheet, rebuilt after a rotation, still opens at its 8:00, and the minutes set on it are saved. */
    @Test
    fun weightTimeSheetKeepsItsReminderThroughARotation() {
        val main = open()
        d.runUntil { main.viewModel.weightReminder.value != null }
        click("یادآور وزن")
        click("ساعت یادآوری")
        sheet<TimePickerBottomSheet>()
        activity.recreate()
        assertTrue(d.runUntil(3_000) { ShadowDialog.getLatestDialog().let { it is TimePickerBottomSheet.TimePickerDialog && it.isShowing } })
        val time = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(8, time.findViewById<NumberPicker>(R.id.hourPicker).value)
        time.findViewById<NumberPicker>(R.id.minPicker).value = 30
        d.tap(time.findViewById(R.id.submitButton))
        assertTrue(d.runUntil { AppKit.db.weightReminderDao().getWeightReminder().blockingGet()?.let { it.hour == 8 && it.minute == 30 } == true })
    }

    @Test
    fun tribunePrivacyBecomesPrivate() {
        open()
        click("وضعیت صفحه")
        click(app.getString(R.string._private))
        d.tap(current().requireView().findViewById(R.id.submit))
        assertTrue(d.runUntil { current() is SettingMainFragment && d.screenText(activity).contains(app.getString(R.string._private)) })
    }

    /** A user blocked on the server is listed; its row's button unblocks it there. */
    @Test
    fun blockedUserIsUnblocked() {
        bearer = "Bearer " + d.signedIn(app).getToken()
        fun json(s: String) = ObjectMapper().readTree(s)
        fun tribune(bearer: String) = json(d.call("POST", "v2/users/blog/auth", "{}", bearer))["token"].asText()
        d.call("POST", "v2/users", "{\"username\":\"09121111111\"}")
        val other = tribune("Bearer " + json(d.call("POST", "v2/users/login", "{}", Credentials.basic("09121111111", d.server.codeFor("09121111111"))))["token"].asText())
        d.call("PATCH", "v1/users", "{\"username\":\"ali\"}", other, "x-access-token")
        val otherId = json(d.call("GET", "v1/users", null, other, "x-access-token"))["data"]["_id"].asText()
        val mine = tribune(bearer)
        d.call("POST", "v1/block", "{\"userId\":\"$otherId\"}", mine, "x-access-token")
        fun blocked() = json(d.call("GET", "v1/block", null, mine, "x-access-token"))["count"].asInt()
        assertEquals(1, blocked())
        activity = d.fromDashboard(R.id.setting) as SettingActivity
        d.runUntil(3_000) { (current() as SettingMainFragment).viewModel.isTribuneTokenLoading.value == false }
        click("حساب‌های مسدود")
        val list = current().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertTrue(d.runUntil { list.childCount == 1 && d.screenText(list).contains("ali") })
        d.tap(list.getChildAt(0).findViewById(R.id.button))
        assertTrue(d.runUntil { blocked() == 0 })
    }

    @Test
    fun logoutRevokesAndWipes() {
        val main = open()
        click("خروج از حساب کاربری")
        d.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn))
        assertTrue(d.runUntil { shadowOf(activity).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
        assertFalse(main.viewModel.bentoMainPreferences.isRegistered(false))
        assertFalse(d.call("GET", "v2/users/user", null, bearer).contains("\"_id\""))
    }
}
