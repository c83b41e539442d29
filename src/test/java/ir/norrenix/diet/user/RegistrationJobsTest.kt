package ir.norrenix.diet.user

import android.provider.Settings
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.user.view.ActivityUserRegistration
import ir.norrenix.diet.user.view.birthday.BirthDayFragment
import ir.norrenix.diet.user.view.gender.GenderFragment
import ir.norrenix.diet.user.view.height.LorreNorFragment
import ir.norrenix.diet.user.view.intro.IntroFragment
import ir.norrenix.diet.user.view.nameAndLastName.NameFragment
import ir.norrenix.diet.user.view.phoneNumber.LoginFragment2
import ir.norrenix.diet.user.view.verifyCode.VerifyFragment2
import ir.norrenix.diet.user.view.weight.WeightFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Registration (jobs §2.2) as a new user meets it: the splash opens ActivityUserRegistration at the intro; phone
 * number, code, name, gender, birthday, weight and height; then the splash again and the main screen. Google
 * sign-in (needs Google's services) and SMS auto-fill (needs a received SMS) can't run here.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {
    private val d = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "09123456789"

    init {
        // The code the server texts.
        System.setProperty("stub.code", "4826")
    }

    @After
    fun stop() {
        System.clearProperty("stub.code")
        d.stop()
    }

    private fun verifyScreen(): Pair<ActivityUserRegistration, VerifyFragment2> {
        // The phone's id, sent with the code.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b9c0d1e3a4b6c")
        val reg = d.follow(d.launch(SplashActivity::class.java)) as ActivityUserRegistration
        d.fragment<IntroFragment>(reg).binding!!.nextButton.performClick()
        val login = d.fragment<LoginFragment2>(reg)
        login.binding!!.phoneInput.setText(phone)
        login.binding!!.divider.performClick()
        return reg to d.fragment<VerifyFragment2>(reg, 10_000)
    }

    private fun user(): String = d.call("GET", "v2/users/user", null, "Bearer " + UserPreferences.getInstance(app).getToken())

    @Test
    fun phoneCodeAndProfileRegisterThenMainOpens() {
        val (reg, verify) = verifyScreen()
        verify.binding!!.codeInputLayout.editText!!.setText(d.server.codeFor(phone))
        d.runUntil(5_000) { d.fragments(reg).any { it is NameFragment } }
        val name = d.fragment<NameFragment>(reg, 10_000)
        val prefs = UserPreferences.getInstance(app)
        assertEquals(phone, prefs.getUsername())
        assertTrue(prefs.getToken()!!.isNotEmpty())
        name.binding.nameInput.setText("Mina")
        d.runUntil(700) { false }
        name.binding.submitButton.performClick()
        val gender = d.fragment<GenderFragment>(reg)
        gender.binding!!.titleText.performClick()
        d.runUntil(700) { false }
        gender.binding!!.submitButton.performClick()
        d.runUntil(700) { false }
        d.fragment<BirthDayFragment>(reg).binding!!.submitButton.performClick()
        d.runUntil(700) { false }
        val weight = d.fragment<WeightFragment>(reg).binding!!.weightPicker
        weight.kiloPicker.value = 64
        weight.valueListener.onValueChange(weight.kiloPicker, 90, 64)
        d.runUntil(700) { false }
        d.fragment<WeightFragment>(reg).binding!!.submitButton.performClick()
        val lorreNor = d.fragment<LorreNorFragment>(reg)
        d.runUntil(700) { false }
        val height = lorreNor.binding!!.heightPicker
        height.cmPicker.value = 160
        height.valueListener.onValueChange(height.cmPicker, 177, 160)
        lorreNor.binding!!.submitButton.performClick()
        val next = d.follow(reg, 20_000)
        val sent = ObjectMapper().readTree(user())["data"]
        assertEquals("Mina", sent["name"].asText())
        assertEquals("female", sent["sex"].asText())
        assertEquals(64.5, sent["weight"].asDouble(), 0.01)
        assertEquals(160, sent["height"].asInt())
        assertTrue(prefs.prefs.getBoolean("isRegistered", false))
        assertEquals(SplashActivity::class.java, next?.javaClass)
        assertEquals(MainActivity::class.java, d.follow(next!!, 20_000)?.javaClass)
    }

    @Test
    fun resendAsksForANewCode() {
        val (_, verify) = verifyScreen()
        d.server.codeFor(phone)
        System.setProperty("stub.code", "1357")
        verify.binding!!.timerText.isEnabled = true
        verify.binding!!.timerText.performClick()
        assertTrue(d.runUntil { d.server.codeFor(phone) == "1357" })
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStays() {
        val (reg, verify) = verifyScreen()
        verify.binding!!.codeInputLayout.editText!!.setText("0000")
        d.runUntil(3_000) { false }
        assertTrue(d.fragments(reg).any { it is VerifyFragment2 && it.isResumed })
        assertTrue(UserPreferences.getInstance(app).getToken().isNullOrEmpty())
    }

    @Test
    fun aNumberNotStartingWith09IsRefused() {
        val reg = d.follow(d.launch(SplashActivity::class.java)) as ActivityUserRegistration
        d.fragment<IntroFragment>(reg).binding!!.nextButton.performClick()
        val login = d.fragment<LoginFragment2>(reg)
        login.binding!!.phoneInput.setText("19123456789")
        d.runUntil(500) { false }
        assertEquals(app.getString(ir.norrenix.diet.R.string.phone_number_format_error), login.binding!!.phoneLayout.error?.toString())
    }

    @Test
    fun aReturningUserIsSignedInWithItsProfileAndRegistrationCloses() {
        d.call("POST", "v2/users", "{\"username\":\"$phone\"}")
        val tokens = ObjectMapper().readTree(d.call("POST", "v2/users/login", "{}", okhttp3.Credentials.basic(phone, d.server.codeFor(phone))))
        d.call("PATCH", "v2/users", "{\"name\":\"Mina\",\"sex\":\"female\",\"weight\":64,\"height\":160,\"birthDate\":\"631152000000\"}", "Bearer " + tokens["token"].asText())
        val (reg, verify) = verifyScreen()
        verify.binding!!.codeInputLayout.editText!!.setText(d.server.codeFor(phone))
        assertTrue(d.runUntil { reg.isFinishing })
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(reg).resultCode)
        val prefs = UserPreferences.getInstance(app)
        assertTrue(prefs.prefs.getBoolean("isRegistered", false))
        assertEquals("Mina", prefs.getName())
        assertEquals(160, prefs.getHeight(0))
    }
}
