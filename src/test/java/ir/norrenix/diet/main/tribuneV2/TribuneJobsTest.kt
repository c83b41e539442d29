package ir.norrenix.diet.main.tribuneV2

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.TribuneUserSettingActivity
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostActivity
import ir.norrenix.diet.main.tribuneV2.search.view.GarleRenActivity
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tribune jobs (jobs.md 2.19) as a signed-in user whose tribune login goes through POST v2/users/blog/auth; the feed is
 * MainActivity's tribune tab (BlogFragment).
 */
@RunWith(RobolectricTestRunner::class)
class TribuneJobsTest {
    private val k = TribuneKit()
    private val bob = k.other("09120000001", "bob")

    @After
    fun stop() = k.driver.stop()

    @Test
    fun feedShowsFollowedPostsAndLikes() {
        val postId = k.post(bob, "hello #diet world")
        k.call("POST", "v1/follow/${bob.id}", "{}", k.me.token)
        val (host, blog) = k.feed()
        assertTrue(k.driver.runUntil { k.text(host).contains("hello #diet world") })
        val row = blog.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(R.id.like).performClick()
        assertTrue(k.driver.runUntil { k.post(postId)["likes"].asInt() == 1 })
        assertTrue(k.post(postId)["isLiked"].asBoolean())
    }

    @Test
    fun profileFollowsAndUnfollows() {
        k.post(bob, "first")
        k.enterTribune()
        val profile = k.open(TribuneUserProfileActivity::class.java) { putExtra("userId", bob.id).putExtra("userName", "bob") }
        assertTrue(k.driver.runUntil { k.text(profile).contains("bob") })
        val follow = profile.findViewById<Button>(R.id.followUser)
        val before = follow.text.toString()
        follow.performClick()
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users/${bob.id}", null, k.me.token))["relations"]["source"].asText() == "accept" })
        assertTrue(k.driver.runUntil { follow.text.toString() != before })
        follow.performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(k.driver.clickText(sheet.window!!.decorView, "دنبال نکردن"))
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users/${bob.id}", null, k.me.token))["relations"]["source"].isNull })
    }

    @Test
    fun searchFindsAUser() {
        val search = k.open(GarleRenActivity::class.java)
        search.findViewById<EditText>(R.id.search).setText("bo")
        assertTrue(k.driver.runUntil { k.text(search).contains("bob") })
    }

    @Test
    fun suggestionsListOtherUsers() {
        val list = k.open(TribuneUserSuggestionActivity::class.java)
        assertTrue(k.driver.runUntil { k.text(list).contains("bob") })
    }

    @Test
    fun activitiesShowWhoLikedMyPost() {
        val mine = k.post(k.me, "my breakfast")
        k.call("POST", "v1/postlikes", "{\"postId\":\"$mine\"}", bob.token)
        k.enterTribune()
        val log = k.open(TribuneUserActivitiesActivity::class.java)
        assertTrue(k.driver.runUntil { k.text(log).any { it.contains("bob") } })
    }

    @Test
    fun settingsShowTheProfileAndSaveTheBio() {
        k.enterTribune()
        val setting = k.open(TribuneUserSettingActivity::class.java) { putExtra("showSettingView", true) }
        assertTrue(k.driver.runUntil { k.text(setting).contains("sara") })
        setting.findViewById<android.view.View>(R.id.containerBio).performClick()
        assertTrue(k.driver.runUntil { setting.findViewById<EditText>(R.id.editTextTextMultiLine) != null })
        setting.findViewById<EditText>(R.id.editTextTextMultiLine).setText("walking every day")
        setting.findViewById<TextView>(R.id.submit).performClick()
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["bio"].asText() == "walking every day" })
    }

    @Test
    fun editOwnPostCaption() {
        val mine = k.post(k.me, "old caption")
        val post = com.fasterxml.jackson.databind.ObjectMapper()
            .configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .registerModule(com.fasterxml.jackson.module.kotlin.KotlinModule())
            .readValue(k.post(mine).toString(), BlogPost::class.java)
        k.enterTribune()
        val edit = k.open(TribuneEditPostActivity::class.java) { putExtra("BlogPost", post) }
        assertTrue(k.driver.runUntil { edit.findViewById<EditText>(R.id.editTextTextMultiLine)?.text.toString() == "old caption" })
        edit.findViewById<EditText>(R.id.editTextTextMultiLine).setText("new caption")
        edit.findViewById<TextView>(R.id.submit).performClick()
        assertTrue(k.driver.runUntil { k.post(mine)["text"].asText() == "new caption" })
    }
}
