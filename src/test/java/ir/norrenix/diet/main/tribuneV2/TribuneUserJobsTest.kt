package ir.norrenix.diet.main.tribuneV2

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.blog.postdetail.BlogDetailFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import username.UsernameBottomSheet

/**
 * Tribune users: followers lists, block / unblock, a profile's link, follow requests, the tribune user
 * name (a taken one refused).
 */
@RunWith(RobolectricTestRunner::class)
class TribuneUserJobsTest {
    private lateinit var k: TribuneKit

    @After
    fun stop() = k.driver.stop()

    @Test
    fun followersAndFollowingsLists() {
        k = TribuneKit()
        val bob = k.other("09120000001", "bob")
        val dan = k.other("09120000002", "dan")
        val carol = k.other("09120000003", "carol")
        k.call("POST", "v1/follow/${bob.id}", "{}", dan.token)
        k.call("POST", "v1/follow/${carol.id}", "{}", bob.token)
        val p = k.profile(bob)
        k.tap(p.findViewById(R.id.containerFollowers))
        assertTrue(k.driver.shows(p, "dan"))
        k.tap(p.window.decorView, "\u062f\u0646\u0628\u0627\u0644\u200c\u0634\u062f\u0647\u200c\u0647\u0627")
        assertTrue(k.driver.shows(p, "carol"))
    }

    /** Blocking, then unblocking, from the open profile's menu: the profile shows each new state in place. */
    @Test
    fun blockThenUnblock() {
        k = TribuneKit()
        val bob = k.other("09120000001", "bob")
        val p = k.profile(bob)
        val button = p.findViewById<TextView>(R.id.followUser)
        assertTrue(k.driver.runUntil { button.text == "دنبال کردن" })
        k.tap(p.findViewById(R.id.block))
        k.tap(k.dialog(), "بلاک کردن")
        k.tap(k.dialog(), "بلاک")
        assertTrue(k.driver.runUntil { k.relation(bob).asText() == "block" })
        assertTrue(k.driver.runUntil { button.text == "آنبلاک" })
        k.tap(p.findViewById(R.id.block))
        k.tap(k.dialog(), "آنبلاک کردن")
        k.tap(k.dialog(), "آنبلاک")
        assertTrue(k.driver.runUntil { k.relation(bob).isNull })
        assertTrue(k.driver.runUntil { button.text == "دنبال کردن" })
    }

    @Test
    fun shareAProfileLink() {
        k = TribuneKit()
        val p = k.profile(k.other("09120000001", "bob"))
        k.tap(p.findViewById(R.id.block))
        k.tap(k.dialog(), "اشتراک\u200cگذاری پروفایل")
        val chooser = shadowOf(p).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://share.example/profile/bob", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A profile's long posts scrolled through: a Persian caption's "more" sits below its text, also in a row that showed a Latin caption before. */
    @Test
    fun persianCaptionsShowTheirMoreBelowTheText() {
        k = TribuneKit()
        val bob = k.other("09120000001", "bob")
        k.postMixedCaptions(bob)
        val p = k.profile(bob)
        k.assertPersianMoreBelowText(p, p.findViewById(R.id.recyclerView))
    }

    @Test
    fun acceptOneFollowRequestAndRejectAnother() {
        k = TribuneKit()
        val bob = k.other("09120000001", "bob")
        val carol = k.other("09120000002", "carol")
        k.call("PATCH", "v1/users", "{\"status\":\"private\"}", k.me.token)
        for (u in listOf(bob, carol)) k.call("POST", "v1/follow/${k.me.id}", "{}", u.token)
        val (main, blog) = k.feed()
        k.tap(blog.activityButton)
        val log = k.next<TribuneUserActivitiesActivity>(main)
        val requests = log.findViewById<View>(R.id.constraintLayoutRequests)
        assertTrue(k.driver.runUntil { requests.isShown })
        k.tap(requests)
        assertTrue(k.driver.shows(log, "carol"))
        val list = log.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        k.tap(k.row(list, "bob").findViewById(R.id.buttonAccept))
        assertTrue(k.driver.runUntil { k.relation(k.me, bob).asText() == "accept" })
        assertTrue(k.driver.runUntil { k.driver.screenText(list).none { "bob" in it } }) // its row goes once the answer is back
        k.pause()
        k.tap(k.row(list, "carol").findViewById(R.id.buttonDelete))
        assertTrue(k.driver.runUntil { k.relation(k.me, carol).isNull })
        assertTrue(k.driver.shows(log, "درخواستی نیست"))
    }

    /** The feed's avatar, tapped by a user with no tribune name yet, asks for one and saves it. */
    @Test
    fun avatarAsksForATribuneNameFirst() {
        k = TribuneKit(userName = null)
        val (main, blog) = k.feed()
        k.tap(blog.avatarImage)
        val sheet = k.driver.fragment<UsernameBottomSheet>(main).requireView()
        assertFalse("progressBar is shown before typing", sheet.findViewById<View>(R.id.progressBar).isShown)
        sheet.findViewById<EditText>(R.id.editText).setText("sara_fit")
        val submit = sheet.findViewById<View>(R.id.submit)
        assertTrue(k.driver.runUntil { submit.isClickable })
        val clear = sheet.findViewById<View>(R.id.clear)
        assertTrue("clear is ${clear.width}x${clear.height}", clear.isShown && clear.width > 0 && clear.height > 0)
        k.tap(submit)
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["userName"].asText() == "sara_fit" })
    }

    @Test
    fun aTakenTribuneNameIsRefused() {
        k = TribuneKit(userName = null)
        k.other("09120000002", "bob")
        val (main, blog) = k.feed()
        k.tap(blog.avatarImage)
        val sheet = k.driver.fragment<UsernameBottomSheet>(main).requireView()
        sheet.findViewById<EditText>(R.id.editText).setText("bob")
        assertTrue(k.driver.runUntil { sheet.findViewById<TextView>(R.id.error).run { isShown && text == "username taken" } })
        assertFalse(sheet.findViewById<View>(R.id.submit).isClickable)
        assertTrue(k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["userName"].isNull)
    }

    @Test
    fun commentingWithoutATribuneNameAsksForOne() {
        k = TribuneKit(userName = null)
        val bob = k.other("09120000001", "bob")
        k.post(bob, "evening run")
        k.call("POST", "v1/follow/${bob.id}", "{}", k.me.token)
        val (main, blog) = k.feed()
        k.pause()
        k.tap(k.row(blog.recyclerView!!, "evening run").findViewById(R.id.comment))
        val screen = k.next<TribunePostDetailActivity>(main)
        val detail = k.driver.fragment<BlogDetailFragment>(screen)
        detail.editText!!.setText("nice")
        k.pause()
        k.tap(detail.sendComment)
        val sheet = k.driver.fragment<UsernameBottomSheet>(screen).requireView()
        sheet.findViewById<EditText>(R.id.editText).setText("sara_fit")
        val submit = sheet.findViewById<View>(R.id.submit)
        assertTrue(k.driver.runUntil { submit.isClickable })
        k.tap(submit)
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["userName"].asText() == "sara_fit" })
        assertEquals(0, k.json(k.call("GET", "v1/posts", null, k.me.token))["data"][0]["comments"].asInt())
    }

    /** Own profile → edit profile → the user name page, settled after its own name is checked; the page's view. */
    private fun userNamePage(): View {
        val (_, setting) = k.settings()
        k.tap(setting.findViewById(R.id.containerUserName))
        val page = k.driver.fragment<TribuneUserNameFragment>(setting).requireView()
        k.driver.runUntil(1_500) // the page checks the name it opens with once typing has paused for 700 ms
        assertTrue(k.driver.runUntil { page.findViewById<View>(R.id.submit).isEnabled })
        return page
    }

    private fun tribuneName() = k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["userName"].asText()

    @Test
    fun anEmptiedTribuneNameCanNotBeSaved() {
        k = TribuneKit()
        val page = userNamePage()
        page.findViewById<EditText>(R.id.editTextTextMultiLine).setText("")
        k.driver.runUntil(1_500)
        assertFalse("تایید is enabled for an empty name", page.findViewById<View>(R.id.submit).isEnabled)
        assertEquals("sara", tribuneName())
    }

    /** Each name breaks one rule and shows its own message with تایید disabled; a good one is checked with the server and saved. */
    @Test
    fun aTribuneNameKeepsItsRules() {
        k = TribuneKit()
        val page = userNamePage()
        val field = page.findViewById<EditText>(R.id.editTextTextMultiLine)
        val error = page.findViewById<TextView>(R.id.error)
        val submit = page.findViewById<View>(R.id.submit)
        for ((name, message) in listOf(
            "ab" to "نام کاربری حداقل باید ۳ کارکتر باشه.",
            "ab-c" to "از حروف انگلیسی استفاده کنید",
            ".abc" to "نقطه نمی\u200cتونه اول نام کاربری قرار بگیره. ",
            "a..b" to "نام کاربری نمی\u200cتونه شامل (..) باشه.",
            "abc." to "نقطه نمی\u200cتونه آخر نام کاربری قرار بگیره.",
            "1234" to "نام کاربری نمی تونه فقط عدد باشه.",
        )) {
            field.setText(name)
            val shown = k.driver.runUntil(3_000) { error.isShown && error.text == message }
            assertTrue("'$name' shows '${error.text}', shown ${error.isShown}", shown)
            assertFalse("تایید is enabled for '$name'", submit.isEnabled)
        }
        k.tap(page.findViewById(R.id.clearSearch))
        field.setText("sara_fit.2")
        assertTrue(k.driver.runUntil { submit.isEnabled && !error.isShown })
        k.tap(submit)
        assertTrue(k.driver.runUntil { tribuneName() == "sara_fit.2" })
    }
}
