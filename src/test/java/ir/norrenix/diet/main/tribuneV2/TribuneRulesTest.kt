package ir.norrenix.diet.main.tribuneV2

import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.R
import org.junit.After
import org.junit.Assert.assertEquals
import android.view.View
import app.blog.postdetail.BlogDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rules the tribune jobs rest on: a rejected tribune token is traded again; a comment the server refuses stays on the phone.
 */
@RunWith(RobolectricTestRunner::class)
class TribuneRulesTest {
    private val k = TribuneKit()
    private val bob = k.other("09120000001", "bob")

    @After
    fun stop() = k.driver.stop()

    @Test
    fun staleTribuneTokenLogsInAgain() {
        k.post(bob, "morning walk")
        k.call("POST", "v1/follow/${bob.id}", "{}", k.me.token)
        val prefs = SecurePreferences.getInstance(RuntimeEnvironment.getApplication())
        prefs.setToken("xstale")
        val (host, _) = k.feed()
        assertTrue(k.driver.runUntil { k.text(host).contains("morning walk") })
        assertEquals(k.me.token, prefs.getToken(""))
    }

    @Test
    fun aCommentTheServerRefusesIsKeptOnThePhone() {
        val postId = k.post(bob, "gone soon")
        k.call("POST", "v1/follow/${bob.id}", "{}", k.me.token)
        val (main, blog) = k.feed()
        assertTrue(k.driver.shows(main, "gone soon"))
        k.pause()
        k.tap(k.row(blog.recyclerView!!, "gone soon").findViewById(R.id.comment))
        val screen = k.driver.follow(main)!!
        val detail = k.driver.fragment<BlogDetailFragment>(screen)
        k.call("DELETE", "v1/posts/$postId", null, bob.token)
        detail.editText!!.setText("kept for later")
        k.pause()
        k.tap(detail.sendComment)
        k.row(detail.recyclerViewItems!!, "kept for later")
        assertEquals("1", detail.commentCount!!.text)
    }
}
