package ir.norrenix.diet.main.dashboard.setting

import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.bottomsheet.GenderEditSheet
import app.bottomsheet.PhoneNumberBottomSheet
import app.prefs.UserPreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment
import ir.norrenix.diet.main.dashboard.setting.view.privacy.TribuneUserPrivacyFragment
import ir.norrenix.diet.main.dashboard.signedIn
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.start.AppDriver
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

/** Settings (jobs §2.13), started as the dashboard starts them: SettingActivity and its setting_graph. */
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
        activity = d.launch(SettingActivity::class.java)
        d.runUntil(3_000) { (current() as SettingMainFragment).viewModel.isTribuneTokenLoading.value == false }
        return current() as SettingMainFragment
    }

    private fun user() = d.call("GET", "v2/users/user", null, bearer)
    private fun work(tag: String) = WorkManager.getInstance(app).getWorkInfosByTag(tag).get()
        .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun profileShowsAndPhoneSheetOpens() {
        val main = open()
        assertTrue(d.screenText(activity).containsAll(listOf("زن", "165 سانتی‌متر", "09120000000")))
        main.binding!!.profileContainer.performClick()
        d.runUntil { main.parentFragmentManager.fragments.any { it is PhoneNumberBottomSheet && it.view != null } }
        val sheet = main.parentFragmentManager.fragments.filterIsInstance<PhoneNumberBottomSheet>().single()
        assertTrue(d.screenText(sheet.view).contains("09120000000"))
        sheet.dismiss()
    }

    @Test
    fun editGenderIsSentAndShown() {
        val main = open()
        main.binding!!.largeContainer.performClick()
        d.runUntil { main.childFragmentManager.fragments.any { it is GenderEditSheet && it.view != null } }
        val sheet = main.childFragmentManager.fragments.filterIsInstance<GenderEditSheet>().single()
        // The user turns the picker from female (2) to male (1).
        val picker = sheet.requireView().findViewById<NumberPicker>(R.id.gPicker)
        val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        picker.value = 1
        (listener.get(picker) as NumberPicker.OnValueChangeListener).onValueChange(picker, 2, 1)
        sheet.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        assertTrue(d.runUntil { user().contains("\"sex\":\"male\"") })
        assertTrue(d.runUntil { d.screenText(activity).contains("مرد") })
        assertEquals("male", UserPreferences.getInstance(app).getGender())
    }

    @Test
    fun darkThemeIsStored() {
        val main = open()
        main.binding!!.smallRadio.performClick()
        assertEquals(2, main.viewModel.bentoMainPreferences.prefs.getInt("darkMode", -1))
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun mealAndWaterRemindersAreScheduledAndCancelled() {
        val main = open()
        d.runUntil { main.viewModel.mealReminders.value != null }
        main.binding!!.notificationSwitch.performClick()            // meal reminders on
        d.runUntil { work("breakfast").isNotEmpty() }
        assertTrue(work("breakfast").isNotEmpty())
        main.binding!!.aboutContainer.performClick()                // water reminders on
        assertTrue(work("breakfastWater").isNotEmpty())
        assertTrue(work("snack1Water").isEmpty())
        main.binding!!.aboutContainer.performClick()                // and off
        assertTrue(work("breakfastWater").isEmpty())
        assertFalse(main.viewModel.bentoMainPreferences.prefs.getBoolean("setWaterReminder", true))
    }

    @Test
    fun weightReminderOnSchedulesItsDays() {
        val main = open()
        d.runUntil { main.viewModel.weightReminder.value != null }
        main.binding!!.emailSwitch.performClick()
        val days = main.viewModel.weightReminder.value!!.days!!
        assertTrue(days.isNotEmpty())
        assertTrue(d.runUntil { days.all { work("Weight$it").isNotEmpty() } })
    }

    @Test
    fun tribunePrivacyBecomesPrivate() {
        val main = open()
        main.binding!!.passwordContainer.performClick()
        d.runUntil { current() is TribuneUserPrivacyFragment }
        val privacy = current() as TribuneUserPrivacyFragment
        privacy.requireView().findViewById<android.view.View>(R.id.containerPrivate).performClick()
        privacy.binding!!.titleText.performClick()
        assertTrue(d.runUntil { current() is SettingMainFragment && d.screenText(activity).contains(app.getString(R.string._private)) })
    }

    @Test
    fun logoutRevokesAndWipes() {
        val main = open()
        main.binding!!.lightContainer.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positiveBtn).performClick()
        assertTrue(d.runUntil { shadowOf(activity).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
        assertFalse(main.viewModel.bentoMainPreferences.isRegistered(false))
        assertTrue(d.call("GET", "v2/users/user", null, bearer).contains("401") || !d.call("GET", "v2/users/user", null, bearer).contains("\"_id\""))
    }
}
