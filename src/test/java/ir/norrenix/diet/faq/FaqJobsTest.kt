package ir.norrenix.diet.faq

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FaqBinding
import app.databinding.SupportFaqBinding
import app.faq2.ContactSheetFragment
import hilt.injection.SupportFaqFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.view.answer.FaqAnswerFragment
import ir.norrenix.diet.faq.view.main.FaqFragment
import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListFragment
import ir.norrenix.diet.faq.view.search.FaqSearchFragment
import ir.norrenix.diet.main.dashboard.setting.SettingActivity
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment
import ir.norrenix.diet.main.dashboard.signedIn
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** FAQ and support (jobs §2.14), opened as the user does: settings, then the FAQ / support row. */
@RunWith(RobolectricTestRunner::class)
class FaqJobsTest {
    private val d = AppDriver()
    private lateinit var activity: SettingActivity
    private lateinit var bearer: String

    @After
    fun stop() = d.stop()

    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun openFaq(): FaqFragment {
        bearer = "Bearer " + d.signedIn(RuntimeEnvironment.getApplication()).getToken()
        activity = d.launch(SettingActivity::class.java)
        d.runUntil { (current() as SettingMainFragment).binding != null }
        (current() as SettingMainFragment).binding!!.logoutContainer.performClick()
        d.runUntil { current() is FaqFragment && d.screenText(activity).contains("رژیم") }
        return current() as FaqFragment
    }

    @Test
    fun searchFindsQuestions() {
        val faq = openFaq()
        faq.binding!!.emptyTextView.performClick()
        d.runUntil { current() is FaqSearchFragment }
        (current() as FaqSearchFragment).binding!!.edittext.setText("پرداخت")
        assertTrue(d.runUntil { d.screenText(activity).contains("پرداخت ناموفق بود، چه کنم؟") })
    }
}
