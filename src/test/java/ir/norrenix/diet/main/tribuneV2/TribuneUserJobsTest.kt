package ir.norrenix.diet.main.tribuneV2

import android.view.View
import android.widget.EditText
import app.blog.postdetail.BlogDetailFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import username.UsernameBottomSheet

/** Tribune users (jobs.md 2.19): followers lists, block / unblock, follow requests, the tribune user name (a taken one refused). */
@RunWith(RobolectricTestRunner::class)
class TribuneUserJobsTest {
    private lateinit var k: TribuneKit

    @After
    fun stop() = k.driver.stop()

    private fun relation(of: TribuneKit.User) = k.json(k.call("GET", "v1/users/${of.id}", null, k.me.token))["relations"]["source"]

    private fun profile(of: TribuneKit.User) = k.open(TribuneUserProfileActivity::class.java) { putExtra("userId", of.id).putExtra("userName", of.name) }
        .also { p -> assertTrue(k.driver.shows(p, of.name)) }

    @Test
    fun followersAndFollowingsLists() {
        k = TribuneKit()
        val bob = k.other("09120000001", "bob")
        val dan = k.other("09120000002", "dan")
        val carol = k.other("09120000003", "carol")
        k.call("POST", "v1/follow/${bob.id}", "{}", dan.token)
        k.call("POST", "v1/follow/${carol.id}", "{}", bob.token)
        k.enterTribune()
        val p = profile(bob)
        p.findViewById<View>(R.id.containerFollowers).performClick()
        assertTrue(k.driver.shows(p, "dan"))
        assertTrue(k.driver.clickText(p.window.decorView, "\u062f\u0646\u0628\u0627\u0644\u200c\u0634\u062f\u0647\u200c\u0647\u0627"))
        assertTrue(k.driver.shows(p, "carol"))
    }

    /** Blocking, then unblocking, from the open profile's menu: the profile shows each new state in place. */
    @Test
    fun blockThenUnblock() {
        k = TribuneKit()
        val bob = k.other("09120000001", "bob")
        k.enterTribune()
        val p = profile(bob)
        val button = p.findViewById<TextView>(R.id.followUser)
        assertTrue(k.driver.runUntil { button.text == "دنبال کردن" })
        p.findViewById<View>(R.id.block).performClick()
        assertTrue(k.driver.clickText(k.dialog(), "بلاک کردن"))
        assertTrue(k.driver.clickText(k.dialog(), "بلاک"))
        assertTrue(k.driver.runUntil { relation(bob).asText() == "block" })
        assertTrue(k.driver.runUntil { button.text == "آنبلاک" })
        p.findViewById<View>(R.id.block).performClick()
        assertTrue(k.driver.clickText(k.dialog(), "آنبلاک کردن"))
        assertTrue(k.driver.clickText(k.dialog(), "آنبلاک"))
        assertTrue(k.driver.runUntil { relation(bob).isNull })
        assertTrue(k.driver.runUntil { button.text == "دنبال کردن" })
    }

    @Test
    fun acceptOneFollowRequestAndRejectAnother() {
        k = TribuneKit()
        val bob = k.other("09120000001", "bob")
        val carol = k.other("09120000002", "carol")
        k.call("PATCH", "v1/users", "{\"status\":\"private\"}", k.me.token)
        for (u in listOf(bob, carol)) k.call("POST", "v1/follow/${k.me.id}", "{}", u.token)
        val (main, blog) = k.feed()
        k.driver.runUntil(2_000) { false }
        blog.activityButton!!.performClick()
        val log = k.driver.follow(main)!!
        assertTrue(log is TribuneUserActivitiesActivity)
        k.driver.runUntil { log.findViewById<View>(R.id.constraintLayoutRequests)?.isShown == true }
        log.findViewById<View>(R.id.constraintLayoutRequests).performClick()
        assertTrue(k.driver.shows(log, "carol"))
        val list = log.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        k.row(list, "bob").findViewById<View>(R.id.buttonAccept).performClick()
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users/${k.me.id}", null, bob.token))["relations"]["source"].asText() == "accept" })
        k.pause()
        k.row(list, "carol").findViewById<View>(R.id.buttonDelete).performClick()
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users/${k.me.id}", null, carol.token))["relations"]["source"].isNull })
    }

    @Test
    fun avatarAsksForATribuneNameFirst() {
        k = TribuneKit(userName = null)
        val (main, blog) = k.feed()
        // Tapped again until the feed's tribune login has answered (before that the tap has nothing to ask for).
        assertTrue(k.driver.runUntil(20_000) {
            if (k.driver.fragments(main).none { it is UsernameBottomSheet }) { k.pause(); blog.avatarImage!!.performClick() }
            k.driver.fragments(main).any { it is UsernameBottomSheet && it.view != null }
        })
        val sheet = k.driver.fragment<UsernameBottomSheet>(main)
        sheet.requireView().findViewById<EditText>(R.id.editText).setText("sara_fit")
        val submit = sheet.requireView().findViewById<View>(R.id.submit)
        assertTrue(k.driver.runUntil { submit.isClickable })
        submit.performClick()
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["userName"].asText() == "sara_fit" })
    }

    @Test
    fun aTakenTribuneNameIsRefused() {
        k = TribuneKit(userName = null)
        k.other("09120000002", "bob")
        val (main, blog) = k.feed()
        k.driver.runUntil(2_000) { false }
        blog.avatarImage!!.performClick()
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
        assertTrue(k.driver.shows(main, "evening run"))
        k.pause()
        k.row(blog.recyclerView!!, "evening run").performClick()
        val screen = k.driver.follow(main)!!
        val detail = k.driver.fragment<BlogDetailFragment>(screen)
        detail.editText!!.setText("nice")
        k.pause()
        detail.sendComment!!.performClick()
        val sheet = k.driver.fragment<UsernameBottomSheet>(screen)
        sheet.requireView().findViewById<EditText>(R.id.editText).setText("sara_fit")
        val submit = sheet.requireView().findViewById<View>(R.id.submit)
        assertTrue(k.driver.runUntil { submit.isClickable })
        submit.performClick()
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["userName"].asText() == "sara_fit" })
        assertEquals(0, k.json(k.call("GET", "v1/posts", null, k.me.token))["data"][0]["comments"].asInt())
    }
}
