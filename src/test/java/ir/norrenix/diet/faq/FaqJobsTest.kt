package ir.norrenix.diet.faq

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import app.databinding.ContainerLayoutBinding
import app.databinding.FaqAnswerBinding
import app.databinding.FaqBinding
import com.fasterxml.jackson.databind.ObjectMapper
import faq.ui.FaqCategoryAdapter
import ir.norrenix.diet.faq.view.questions.FaqQuestionsFragment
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

    private fun vote() = ObjectMapper().readTree(d.call("GET", "v2/faq/getFAQBySubcategory/fs-diet", null, bearer))["faqs"][0].path("isLiked").asText("none")

    @Test
    fun categoryQuestionsAnswerAndVote() {
        val faq = openFaq()
        // The category list has room on the screen (a row above it took all the height).
        assertTrue(faq.binding!!.faqRecyclerView.height > 0)
        assertTrue(d.clickText(activity.window.decorView, "رژیم"))
        assertTrue(d.runUntil { current() is FaqQuestionsFragment && d.screenText(activity).contains("روز آزاد چیست؟") })
        assertTrue(d.clickText(activity.window.decorView, "چطور رژیم بگیرم؟"))
        assertTrue(d.runUntil { current() is FaqAnswerFragment && d.screenText(activity).contains("از صفحه برنامه، ساخت رژیم را بزنید و مراحل را کامل کنید.") })
        assertTrue(d.runUntil { d.server.recorded("faqImpressions").isNotEmpty() })
        val answer = DataBindingUtil.getBinding<FaqAnswerBinding>(current().requireView())!!
        answer.shareButton.performClick()
        assertTrue(d.runUntil { vote() == "true" })
        answer.shareButton.performClick()
        assertTrue(d.runUntil { vote() == "none" })
        answer.backButton.performClick()
        assertTrue(d.runUntil { vote() == "false" })
    }

    @Test
    fun messageToSupportSendsATicket() {
        val faq = openFaq()
        val rv = faq.binding!!.faqRecyclerView
        DataBindingUtil.getBinding<ContainerLayoutBinding>(rv.getChildAt(rv.childCount - 1))!!.container.performClick()
        val sheet = d.fragment<ContactSheetFragment>(activity)
        sheet.requireView().findViewById<android.view.View>(R.id.messageLayout).performClick()
        val support = d.fragment<SupportFaqFragment>(activity)
        val form = DataBindingUtil.getBinding<SupportFaqBinding>(support.requireView())!!
        form.messageInput.setText("برنامه باز نمی شود")
        form.sendButton.performClick()
        var tickets = ObjectMapper().createArrayNode() as com.fasterxml.jackson.databind.JsonNode
        assertTrue(d.runUntil { tickets = ObjectMapper().readTree(d.call("GET", "v2/supportTicket/user", null, bearer))["suppotTickets"]; tickets.size() == 1 })
        assertEquals("برنامه باز نمی شود", tickets[0]["messages"][0]["text"].asText())
    }
}
