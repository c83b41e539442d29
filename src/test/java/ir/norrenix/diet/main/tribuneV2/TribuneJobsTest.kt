package ir.norrenix.diet.main.tribuneV2

import android.view.View
import android.net.Uri
import com.theartofdev.edmodo.cropper.CropImageView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostActivity
import ir.norrenix.diet.main.tribuneV2.search.view.GarleRenActivity
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager

/**
 * Tribune jobs as a signed-in user whose tribune login goes through POST v2/users/blog/auth; the feed is
 * MainActivity's tribune tab (BlogFragment), every other screen is opened from it as a user does.
 */
@RunWith(RobolectricTestRunner::class)
class TribuneJobsTest {
    private val k = TribuneKit()
    private val bob = k.other("09120000001", "bob")

    @After
    fun stop() = k.driver.stop()

    @Test
    fun feedShowsFollowedPostsAndLikesAndUnlikes() {
        val postId = k.post(bob, "hello #diet world")
        k.call("POST", "v1/follow/${bob.id}", "{}", k.me.token)
        val (_, blog) = k.feed()
        val like = k.row(blog.recyclerView!!, "hello #diet world").findViewById<View>(R.id.like)
        k.tap(like)
        assertTrue(k.driver.runUntil { k.post(postId)["likes"].asInt() == 1 && k.post(postId)["isLiked"].asBoolean() })
        k.pause()
        k.tap(k.row(blog.recyclerView!!, "hello #diet world").findViewById(R.id.like))
        assertTrue(k.driver.runUntil { k.post(postId)["likes"].asInt() == 0 })
    }

    /** Pull to refresh brings a new post, scrolling to the end brings the next page, and the app reopened offline shows the feed kept on the phone. */
    @Test
    fun feedRefreshesPagesAndReopens() {
        for (i in 1..15) k.post(bob, "walk $i")
        k.call("POST", "v1/follow/${bob.id}", "{}", k.me.token)
        val (main, blog) = k.feed()
        assertTrue(k.driver.shows(main, "walk 15"))
        k.post(bob, "fresh salad")
        k.pull(blog.swipeRefreshLayout!!)
        assertTrue(k.driver.shows(main, "fresh salad"))
        assertTrue(k.driver.runUntil { blog.recyclerView!!.scrollBy(0, 100_000); k.text(main).contains("walk 1") })
        k.driver.runUntil(2_000) { false }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val again = k.feed(k.driver.launch(MainActivity::class.java)).first
        assertTrue(k.driver.shows(again, "fresh salad"))
    }

    /** The feed's long posts scrolled through: a Persian caption's "more" sits below its text, also in a row that showed a Latin caption before. */
    @Test
    fun feedPersianCaptionsShowTheirMoreBelowTheText() {
        k.postMixedCaptions(bob)
        k.call("POST", "v1/follow/${bob.id}", "{}", k.me.token)
        val (main, blog) = k.feed()
        k.assertPersianMoreBelowText(main, blog.recyclerView!!)
    }

    @Test
    fun searchOpensAProfileWithItsPosts() {
        k.post(bob, "first run")
        val profile = k.profile(bob)
        assertTrue(k.driver.shows(profile, "first run"))
        assertTrue(k.text(profile).contains("پست\u200cها (1)"))
    }

    @Test
    fun profileFollowsAndUnfollows() {
        val follow = k.profile(bob).findViewById<TextView>(R.id.followUser)
        assertTrue(k.driver.runUntil { follow.text == "دنبال کردن" })
        k.tap(follow)
        assertTrue(k.driver.runUntil { k.relation(bob).asText() == "accept" && follow.text == "دنبال شده" })
        k.tap(follow)
        k.tap(k.dialog(), "دنبال نکردن")
        assertTrue(k.driver.runUntil { k.relation(bob).isNull })
    }

    /** The feed's who-to-follow row: follow sends the follow, × takes a user out, a row opens the profile; see more lists them all. */
    @Test
    fun suggestionsFollowRemoveOpenAndSeeMore() {
        val others = (2..10).map { k.other("0913000%04d".format(it), "user$it") }
        k.post(k.me, "my salad")
        val (main, blog) = k.feed()
        val list = k.row(blog.recyclerView!!, "bob").findViewById<RecyclerView>(R.id.recyclerView)
        k.tap(k.row(list, "bob").findViewById(R.id.follow))
        assertTrue(k.driver.runUntil { k.relation(bob).asText() == "accept" })
        k.pause()
        k.tap(k.row(list, "user2").findViewById(R.id.delete))
        assertTrue(k.driver.runUntil { k.driver.screenText(list).none { it == "user2" } })
        k.pause()
        k.tap(k.row(list, "user3"))
        assertTrue(k.driver.shows(k.next<TribuneUserProfileActivity>(main), "user3"))
        k.pause()
        k.tap(blog.recyclerView!!, "دیدن همه")
        val all = k.next<TribuneUserSuggestionActivity>(main)
        assertTrue(k.driver.shows(all, others.last().name))
    }

    /** A who-to-follow user followed, unfollowed and followed again from the same row is followed once more. */
    @Test
    fun suggestionFollowedAgainAfterUnfollow() {
        k.post(k.me, "my salad")
        val (_, blog) = k.feed()
        val list = k.row(blog.recyclerView!!, "bob").findViewById<RecyclerView>(R.id.recyclerView)
        k.tap(k.row(list, "bob").findViewById(R.id.follow))
        assertTrue(k.driver.runUntil { k.relation(bob).asText() == "accept" })
        k.pause()
        k.tap(k.row(list, "bob").findViewById(R.id.follow))
        assertTrue(k.driver.runUntil { k.relation(bob).isNull })
        k.pause()
        k.tap(k.row(list, "bob").findViewById(R.id.follow))
        assertTrue(k.driver.runUntil { k.relation(bob).asText() == "accept" })
    }

    /** A name typed in the search's first tab is searched in the user-name tab too once the user switches to it. */
    @Test
    fun searchKeepsTheNameWhenTheTabChanges() {
        val (main, blog) = k.feed()
        k.tap(blog.searchButton)
        val search = k.next<GarleRenActivity>(main)
        search.findViewById<EditText>(R.id.search).setText(bob.name)
        assertTrue(k.driver.runUntil { k.driver.screenText(search.usersFragment?.view).any { it == bob.name } })
        k.tap(search.findViewById(R.id.tabs), "نام کاربری")
        assertTrue(k.driver.runUntil { k.driver.screenText(search.nameFragment?.view).any { it == bob.name } })
    }

    /** On the see-all suggestions, a user followed, then unfollowed, is followed again from the same row. */
    @Test
    fun suggestionsFollowAgainAfterUnfollow() {
        for (i in 2..10) k.other("0913000%04d".format(i), "user$i") // ten suggestions show "see all"
        k.post(k.me, "my salad")
        val (main, blog) = k.feed()
        k.row(blog.recyclerView!!, "bob")
        k.tap(blog.recyclerView!!, "دیدن همه")
        val all = k.next<TribuneUserSuggestionActivity>(main)
        val list = all.findViewById<RecyclerView>(R.id.recyclerView)
        for (want in listOf("accept", null, "accept")) {
            k.tap(k.row(list, "bob").findViewById(R.id.button))
            assertTrue(k.driver.runUntil { k.relation(bob).textValue() == want && all.registerDialog?.isShowing != true })
            k.pause()
        }
    }

    @Test
    fun activitiesShowWhoLikedMyPost() {
        val mine = k.post(k.me, "my breakfast")
        k.call("POST", "v1/postlikes", "{\"postId\":\"$mine\"}", bob.token)
        val (main, blog) = k.feed()
        k.tap(blog.activityButton)
        val log = k.next<TribuneUserActivitiesActivity>(main)
        assertTrue(k.driver.shows(log, "bob"))
    }

    /** Own profile → edit profile: the bio is saved, then a new avatar from the gallery uploads; the profile shows the bio on return. */
    @Test
    fun settingsSaveTheBioAndTheProfileShowsIt() {
        val (profile, setting) = k.settings()
        k.tap(setting.findViewById(R.id.containerBio))
        assertTrue(k.driver.runUntil { setting.findViewById<EditText>(R.id.editTextTextMultiLine) != null })
        setting.findViewById<EditText>(R.id.editTextTextMultiLine).setText("walking every day")
        k.tap(setting.findViewById(R.id.submit))
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["bio"].asText() == "walking every day" })
        assertTrue(k.driver.runUntil { setting.findViewById<View>(R.id.changeAvatar)?.isShown == true })
        assertTrue(k.driver.shows(setting, "walking every day"))
        val photo = Uri.parse("content://media/external/images/media/3")
        k.gallery(photo)
        k.tap(setting.findViewById(R.id.changeAvatar))
        k.pickFromGallery(setting, photo)
        val crop = setting.findViewById<CropImageView>(R.id.cropImageViewUser)
        assertTrue(k.driver.runUntil { crop.cropRect != null })
        k.tap(setting.findViewById(R.id.cropSubmit))
        assertTrue(k.driver.runUntil { k.json(k.call("GET", "v1/users", null, k.me.token))["data"]["avatarPath"].asText().contains("/uploads/") })
        k.back(setting, profile)
        assertTrue(k.driver.shows(profile, "walking every day"))
    }

    @Test
    fun editOwnPostCaption() {
        val mine = k.post(k.me, "old caption")
        val (main, blog) = k.feed()
        k.tap(k.row(blog.recyclerView!!, "old caption").findViewById(R.id.actions))
        k.tap(k.dialog(), "ویرایش پست")
        val edit = k.next<TribuneEditPostActivity>(main)
        val caption = edit.findViewById<EditText>(R.id.editTextTextMultiLine)
        assertTrue(k.driver.runUntil { caption?.text.toString() == "old caption" })
        caption.setText("new caption")
        k.tap(edit.findViewById(R.id.submit))
        assertTrue(k.driver.runUntil { k.post(mine)["text"].asText() == "new caption" })
    }
}
