package ir.norrenix.diet.faq

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FaqAnswerBinding
import app.databinding.SupportFaqBinding
import app.faq2.ContactSheetFragment
import com.fasterxml.jackson.databind.ObjectMapper
import hilt.injection.SupportFaqFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.view.answer.FaqAnswerFragment
import ir.norrenix.diet.faq.view.main.FaqFragment
import ir.norrenix.diet.faq.view.questions.FaqQuestionsFragment
import ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikFragment
import ir.norrenix.diet.faq.view.search.FaqSearchFragment
import ir.norrenix.diet.main.dashboard.fromDashboard
import ir.norrenix.diet.main.dashboard.scrollAndTap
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** FAQ and support, opened as the user does: the dashboard's gear, then the FAQ / support row. */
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

    private fun click(text: String) = d.scrollAndTap(activity.window.decorView, text)

    private fun openFaq(): FaqFragment {
        bearer = "Bearer " + d.signedIn(RuntimeEnvironment.getApplication()).getToken()
        activity = d.fromDashboard(R.id.setting) as SettingActivity
        // Settled as a user sees it: the rows move when the loading shimmer goes.
        d.runUntil { (current() as? SettingMainFragment)?.viewModel?.isTribuneTokenLoading?.value == false }
        click("پرسش‌های متداول و پشتیبانی")
        d.runUntil { current() is FaqFragment && d.screenText(activity).contains("رژیم") }
        return current() as FaqFragment
    }

    private fun tickets() = ObjectMapper().readTree(d.call("GET", "v2/supportTicket/user", null, bearer))["suppotTickets"]

    /** A search finds a question; tapping it opens its answer, under which a message to support becomes a ticket about it. */
    @Test
    fun searchFindsAnAnswerAndAsksSupport() {
        openFaq()
        click("جستجو در پرسش‌ها")
        d.runUntil { current() is FaqSearchFragment }
        (current() as FaqSearchFragment).binding!!.edittext.setText("پرداخت")
        assertTrue(d.runUntil { d.screenText(activity).contains("پرداخت ناموفق بود، چه کنم؟") })
        click("پرداخت ناموفق بود، چه کنم؟")
        assertTrue(d.runUntil { current() is FaqAnswerFragment })
        click("پاسخ را پیدا نکردید؟ به پشتیبانی پیام بدهید")
        val form = DataBindingUtil.getBinding<SupportFaqBinding>(d.fragment<SupportFaqFragment>(activity).requireView())!!
        form.messageInput.setText("پول کم شد")
        d.runUntil(300)
        d.tap(form.sendButton)
        assertTrue(d.runUntil { tickets().size() == 1 })
        assertEquals("پرداخت ناموفق بود، چه کنم؟", tickets()[0]["subject"].asText())
    }

    private fun vote() = ObjectMapper().readTree(d.call("GET", "v2/faq/getFAQBySubcategory/fs-diet", null, bearer))["faqs"][0].path("isLiked").asText("none")

    @Test
    fun categoryQuestionsAnswerAndVote() {
        openFaq()
        click("رژیم")
        assertTrue(d.runUntil { current() is FaqQuestionsFragment && d.screenText(activity).contains("روز آزاد چیست؟") })
        click("چطور رژیم بگیرم؟")
        assertTrue(d.runUntil { current() is FaqAnswerFragment && d.screenText(activity).contains("از صفحه برنامه، ساخت رژیم را بزنید و مراحل را کامل کنید.") })
        assertTrue(d.runUntil { d.server.recorded("faqImpressions").isNotEmpty() })
        val answer = DataBindingUtil.getBinding<FaqAnswerBinding>(current().requireView())!!
        d.tap(answer.shareButton)
        assertTrue(d.runUntil { vote() == "true" })
        d.tap(answer.shareButton)
        assertTrue(d.runUntil { vote() == "none" })
        d.tap(answer.backButton)
        assertTrue(d.runUntil { vote() == "false" })
    }

    /** An answer liked before (the vote comes back in the questions' list) opens with the like icon lit, the dislike not. */
    @Test
    fun anAnswerLikedBeforeOpensLiked() {
        openFaq()
        val id = ObjectMapper().readTree(d.call("GET", "v2/faq/getFAQBySubcategory/fs-diet", null, bearer))["faqs"][0]["_id"].asText()
        d.call("POST", "v2/faq/$id/vote", "{\"isLiked\":true}", bearer)
        click("رژیم")
        assertTrue(d.runUntil { current() is FaqQuestionsFragment && d.screenText(activity).contains("چطور رژیم بگیرم؟") })
        click("چطور رژیم بگیرم؟")
        assertTrue(d.runUntil { current() is FaqAnswerFragment })
        val answer = DataBindingUtil.getBinding<FaqAnswerBinding>(current().requireView())!!
        fun centre(v: View) = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }.getPixel(v.width / 2, v.height / 2) and 0xffffff
        d.runUntil { centre(answer.shareButton) == 0x43A047 }
        // ic_like_select (green) on the like button, ic_dislike (grey) on the dislike button
        assertEquals(listOf("43a047", "9e9e9e"), listOf(answer.shareButton, answer.backButton).map { "%06x".format(centre(it)) })
    }

    /** The contact sheet shows its two ways; a message sent there becomes a ticket; once support has answered, the
     *  ticket opens from "my messages" with the answer, is marked read, and takes a like. */
    @Test
    fun messageToSupportAndItsAnswer() {
        val faq = openFaq()
        click("تماس با پشتیبانی")
        val sheet = d.fragment<ContactSheetFragment>(activity)
        assertTrue(d.screenText(sheet.view).containsAll(listOf("تماس تلفنی", "ارسال پیام")))
        d.tapText(sheet.requireView(), "ارسال پیام")
        val form = DataBindingUtil.getBinding<SupportFaqBinding>(d.fragment<SupportFaqFragment>(activity).requireView())!!
        form.messageInput.setText("برنامه باز نمی شود")
        d.runUntil(300)
        d.tap(form.sendButton)
        assertTrue(d.runUntil { tickets().size() == 1 })
        assertEquals("برنامه باز نمی شود", tickets()[0]["messages"][0]["text"].asText())
        d.server.answerTickets("09120000000", "نسخه‌ی تازه را نصب کنید")
        d.runUntil { current() is FaqFragment }
        d.tap(faq.binding!!.arrowView)
        assertTrue(d.runUntil { d.screenText(activity).contains("برنامه باز نمی شود") })
        click("برنامه باز نمی شود")
        assertTrue(d.runUntil { current() is DrataVikFragment && d.screenText(activity).contains("نسخه‌ی تازه را نصب کنید") })
        assertTrue(d.runUntil { tickets()[0]["readByUser"].asBoolean() })
        d.tap((current() as DrataVikFragment).binding!!.actionIcon)
        assertTrue(d.runUntil { tickets()[0].path("userReaction").asText() == "like" })
    }

    /** A ticket in "my messages" still opens when tapped after the screen was covered a moment and came back
     *  (the system pauses and resumes it: here through Robolectric's controller of the activity). */
    @Test
    fun aTicketOpensAfterTheScreenComesBack() {
        val faq = openFaq()
        d.call("POST", "v2/supportTicket/user", "{\"text\":\"برنامه باز نمی شود\"}", bearer)
        d.tap(faq.binding!!.arrowView)
        assertTrue(d.runUntil { d.screenText(activity).contains("برنامه باز نمی شود") })
        (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(shadowOf(activity)) as ActivityController<*>).pause().resume()
        click("برنامه باز نمی شود")
        assertTrue(d.runUntil { current() is DrataVikFragment })
    }
}
