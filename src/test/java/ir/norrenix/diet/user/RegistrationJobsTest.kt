package ir.norrenix.diet.user

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.NumberPicker
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.termsOfUse.TermsOfUseActivity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/**
 * Registration as a new user meets it: the splash opens ActivityUserRegistration at the intro; phone
 * number, code, name, gender, birthday, weight, height and referral code; then the splash again and the main screen.
 * Google's sign-in page and SMS auto-fill need Google's services: the Google job runs from the account coming back to
 * the login page's result handler.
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

    private fun loginScreen(): Pair<ActivityUserRegistration, LoginFragment2> {
        // The phone's id, sent with the code.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b9c0d1e3a4b6c")
        val reg = d.follow(d.launch(SplashActivity::class.java)) as ActivityUserRegistration
        d.tap(d.fragment<IntroFragment>(reg).binding!!.nextButton)
        return reg to d.fragment<LoginFragment2>(reg)
    }

    private fun verifyScreen(): Pair<ActivityUserRegistration, VerifyFragment2> {
        val (reg, login) = loginScreen()
        login.binding!!.phoneInput.setText(phone)
        d.runUntil { login.binding!!.divider.isClickable }
        d.tap(login.binding!!.divider)
        return reg to d.fragment<VerifyFragment2>(reg, 10_000)
    }

    /** Turns a wheel of [picker] to [value], as a swipe does. */
    private fun turn(picker: NumberPicker, value: Int) {
        val old = picker.value
        picker.value = value
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
    }

    /** How far below the top edge of [step]'s page its back control sits. */
    private fun backBelowTop(step: Fragment) = listOf(step.requireView().findViewById<View>(R.id.back), step.requireView())
        .map { IntArray(2).apply(it::getLocationInWindow)[1] }.reduce(Int::minus)

    private fun user(prefs: UserPreferences = UserPreferences.getInstance(app)) = d.call("GET", "v2/users/user", null, "Bearer " + prefs.getToken())

    @Test
    fun phoneCodeAndProfileWithReferralCodeRegisterThenMainOpens() {
        // A friend's referral code, given at the height step.
        val referrer = ObjectMapper().readTree(user(d.signIn(app, "09120000001")))["data"]["referralCode"].asText()
        UserPreferences.getInstance(app).prefs.edit().clear().commit()
        val (reg, verify) = verifyScreen()
        val code = verify.binding!!.codeInputLayout
        d.runUntil(700)
        code.editText!!.setText("48")
        d.runUntil(300)
        d.tap(code.findViewById(com.google.android.material.R.id.text_input_end_icon))  // the clear icon
        assertEquals("", code.editText!!.text.toString())
        code.editText!!.setText(d.server.codeFor(phone))
        val name = d.fragment<NameFragment>(reg, 10_000)
        val prefs = UserPreferences.getInstance(app)
        assertEquals(phone, prefs.getUsername())
        name.binding.nameInput.setText("Mina")
        d.runUntil(700)
        d.tap(name.binding.submitButton)
        val gender = d.fragment<GenderFragment>(reg)
        d.runUntil(700)
        d.tapText(gender.requireView(), app.getString(R.string.female))
        d.tap(gender.binding!!.submitButton)
        val birthday = d.fragment<BirthDayFragment>(reg)
        d.runUntil(700)
        val wheels = birthday.binding!!.datePicker
        turn(wheels.getChildAt(0) as NumberPicker, 1368)
        turn(wheels.getChildAt(1) as NumberPicker, 5)
        turn(wheels.getChildAt(2) as NumberPicker, 12)
        d.tap(birthday.binding!!.submitButton)
        // Back (the weight step's back icon) to the birthday, which shows the date turned; it is confirmed without moving a wheel.
        val first = d.fragment<WeightFragment>(reg)
        d.runUntil(700)
        d.tap(first.binding!!.backImage)
        val again = d.fragment<BirthDayFragment>(reg)
        d.runUntil(700)
        d.tap(again.binding!!.submitButton)
        val weight = d.fragment<WeightFragment>(reg)
        d.runUntil(700)
        turn(weight.binding!!.weightPicker.kiloPicker, 64)
        d.tap(weight.binding!!.submitButton)
        val lorreNor = d.fragment<LorreNorFragment>(reg)
        d.runUntil(700)
        turn(lorreNor.binding!!.heightPicker.cmPicker, 160)
        d.shownViews(lorreNor.requireView().findViewById(R.id.referrerField)).filterIsInstance<android.widget.EditText>().single().setText(referrer)
        d.tap(lorreNor.binding!!.submitButton)
        val next = d.follow(reg, 20_000)
        val sent = ObjectMapper().readTree(user())["data"]
        assertEquals("Mina", sent["name"].asText())
        assertEquals("female", sent["sex"].asText())
        assertEquals(64.5, sent["weight"].asDouble(), 0.01)
        assertEquals(160, sent["height"].asInt())
        assertEquals(referrer, sent["referrer"].asText())
        // 1368/5/12 is 3 August 1989.
        val born = Calendar.getInstance().apply { timeInMillis = sent["birthDate"].asText().toLong() }
        assertEquals(listOf(1989, Calendar.AUGUST, 3), listOf(born[Calendar.YEAR], born[Calendar.MONTH], born[Calendar.DAY_OF_MONTH]))
        assertTrue(prefs.prefs.getBoolean("isRegistered", false))
        assertEquals(SplashActivity::class.java, next?.javaClass)
        assertEquals(MainActivity::class.java, d.follow(next!!, 20_000)?.javaClass)
    }

    @Test
    fun resendAsksForANewCodeWhenTheCountdownEnds() {
        val (reg, verify) = verifyScreen()
        d.server.codeFor(phone)
        System.setProperty("stub.code", "1357")
        verify.countDownTimer!!.mSecondsLeft = 1
        val resend = verify.binding!!.timerText
        assertTrue(d.runUntil { resend.text.toString() == app.getString(R.string.send_code_again) })
        d.tap(resend)
        assertTrue(d.runUntil { d.server.codeFor(phone) == "1357" })
    }

    @Test
    fun aWrongCodeShowsTheErrorClosesTheWaitAndStays() {
        val (reg, verify) = verifyScreen()
        verify.binding!!.codeInputLayout.editText!!.setText("0000")
        assertTrue(d.runUntil { ShadowToast.getLatestToast() != null })
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        assertTrue(d.fragments(reg).any { it is VerifyFragment2 && it.isResumed })
        assertTrue(UserPreferences.getInstance(app).getToken().isNullOrEmpty())
        d.tap(verify.binding!!.verifyButton)
        assertTrue(d.fragment<LoginFragment2>(reg).isResumed)
    }

    @Test
    fun aNumberNotStartingWith09IsRefused() {
        val (_, login) = loginScreen()
        login.binding!!.phoneInput.setText("19123456789")
        d.runUntil(500)
        assertEquals(app.getString(R.string.phone_number_format_error), login.binding!!.phoneLayout.error?.toString())
    }

    @Test
    fun sendingTheNumberPutsTheKeyboardAway() {
        val (_, login) = loginScreen()
        val keyboard = shadowOf(app.getSystemService(InputMethodManager::class.java))
        d.tap(login.binding!!.phoneInput)
        assertTrue(keyboard.isSoftInputVisible)
        login.binding!!.phoneInput.setText(phone)
        d.runUntil { login.binding!!.divider.isClickable }
        d.tap(login.binding!!.divider)
        assertTrue(d.runUntil(1_000) { !keyboard.isSoftInputVisible })
    }

    @Test
    fun aReturningUserIsSignedInWithItsProfileAndRegistrationCloses() {
        d.call("POST", "v2/users", "{\"username\":\"$phone\"}")
        val tokens = ObjectMapper().readTree(d.call("POST", "v2/users/login", "{}", okhttp3.Credentials.basic(phone, d.server.codeFor(phone))))
        d.call("PATCH", "v2/users", "{\"name\":\"Mina\",\"sex\":\"female\",\"weight\":64,\"height\":160,\"birthDate\":\"631152000000\"}", "Bearer " + tokens["token"].asText())
        val (reg, verify) = verifyScreen()
        verify.binding!!.codeInputLayout.editText!!.setText(d.server.codeFor(phone))
        assertTrue(d.runUntil { reg.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
        val prefs = UserPreferences.getInstance(app)
        assertTrue(prefs.prefs.getBoolean("isRegistered", false))
        assertEquals("Mina", prefs.getName())
        assertEquals(160, prefs.getHeight(0))
    }

    /** The login page's Google sign-in, and Google's sign-in page (which needs Play services) answering with an account holding [idToken]. */
    private fun googleSignIn(idToken: String): Pair<ActivityUserRegistration, LoginFragment2> {
        val (reg, login) = loginScreen()
        d.tapText(login.requireView(), app.getString(R.string.login_by_google))
        val asked = shadowOf(reg).nextStartedActivityForResult
        val account = GoogleSignInAccount.zab("g-1", idToken, "mina@example.com", "Mina", "Mina", null, null, Long.MAX_VALUE / 2000, "g-1", emptySet())
        shadowOf(reg).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        return reg to login
    }

    @Test
    fun googleSignInOfANewUserRegistersWithTheWheelsLeftAsShown() {
        val (reg, _) = googleSignIn("google-id-token-1")
        val name = d.fragment<NameFragment>(reg, 10_000)
        assertTrue(UserPreferences.getInstance(app).getToken()!!.isNotEmpty())
        name.binding.nameInput.setText("Mina")
        d.runUntil(700)
        d.tap(name.binding.submitButton)
        val gender = d.fragment<GenderFragment>(reg)
        d.runUntil(700)
        d.tap(gender.binding!!.submitButton)
        val birthday = d.fragment<BirthDayFragment>(reg)
        d.runUntil(700)
        assertEquals(0, backBelowTop(birthday))
        d.tap(birthday.binding!!.submitButton)
        val weight = d.fragment<WeightFragment>(reg)
        d.runUntil(700)
        assertEquals(0, backBelowTop(weight))
        // The kilo, dot and gram wheels, as the step shows them.
        val shown = d.screenText(weight.binding!!.weightPicker).take(3).joinToString("").map { it.digitToIntOrNull() ?: it }.joinToString("")
        d.tap(weight.binding!!.submitButton)
        val height = d.fragment<LorreNorFragment>(reg)
        d.runUntil(700)
        assertEquals(0, backBelowTop(height))
        d.tap(height.binding!!.submitButton)
        d.follow(reg, 20_000)
        assertEquals(shown, ObjectMapper().readTree(user())["data"]["weight"].asDouble().toString())
    }

    @Test
    fun aRefusedGoogleSignInShowsWhyAndClosesTheWait() {
        val (reg, login) = googleSignIn("")
        assertTrue(d.runUntil { ShadowToast.getTextOfLatestToast() == "idToken required" })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(login.isResumed)
        assertTrue(UserPreferences.getInstance(app).getToken().isNullOrEmpty())
    }

    @Test
    fun termsOfUseOpenFromTheLoginPageAndScroll() {
        val (reg, login) = loginScreen()
        val rules = login.binding!!.titleText
        (rules.text as Spanned).getSpans(0, rules.text.length, ClickableSpan::class.java).single().onClick(rules)
        val terms = d.follow(reg) as TermsOfUseActivity
        val scroll = terms.findViewById<android.widget.TextView>(R.id.description_part1).parent as ScrollView
        assertTrue(scroll.canScrollVertically(1))
        d.tap(terms.findViewById(R.id.back))
        assertTrue(terms.isFinishing)
    }
}
