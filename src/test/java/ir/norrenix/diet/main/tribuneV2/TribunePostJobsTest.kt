package ir.norrenix.diet.main.tribuneV2

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.blog.async.BlogFragment
import app.blog.postdetail.BlogDetailFragment
import app.blog.report.BlogReportSheet
import app.blog.report.MessageSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A post of the feed: its screen and comments, replies, reports, deletion, likers, hashtag. */
@RunWith(RobolectricTestRunner::class)
class TribunePostJobsTest {
    private val k = TribuneKit()
    private val bob = k.other("09120000001", "bob")
    private val postId = k.post(bob, "lunch #salad")

    init {
        k.call("POST", "v1/follow/${bob.id}", "{}", k.me.token)
    }

    @After
    fun stop() = k.driver.stop()

    private fun comments() = k.json(k.call("GET", "v1/posts/$postId/comments", null, k.me.token))["data"]

    private fun feed(): Pair<Activity, BlogFragment> = k.feed().also { (main, _) ->
        assertTrue(k.driver.shows(main, "lunch #salad"))
        k.pause()
    }

    /** The post opened from the feed by tapping its row's comment button, as the app starts its screen. */
    private fun openPost(): Pair<Activity, BlogDetailFragment> {
        val (main, blog) = feed()
        k.tap(k.row(blog.recyclerView!!, "lunch #salad").findViewById(R.id.comment))
        val detail = k.next<TribunePostDetailActivity>(main)
        return detail to k.driver.fragment<BlogDetailFragment>(detail)
    }

    /** The page of #salad, opened by the hashtag's link in the feed's "lunch #salad" caption, as a tap on it reaches it. */
    private fun openTag(): TagPostsActivity {
        val (main, blog) = feed()
        val caption = k.row(blog.recyclerView!!, "lunch #salad").findViewById<TextView>(R.id.description)
        (caption.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java) }.first().onClick(caption)
        return k.next<TagPostsActivity>(main)
    }

    /** Types [text] once the comment field takes input (a previous send has answered) and sends it. */
    private fun send(detail: BlogDetailFragment, text: String) {
        assertTrue(k.driver.runUntil { detail.editText!!.isEnabled })
        detail.editText!!.setText(text)
        k.pause()
        k.tap(detail.sendComment)
    }

    @Test
    fun openPostThenCommentAndReply() {
        k.call("POST", "v1/comments", "{\"postId\":\"$postId\",\"text\":\"looks good\"}", bob.token)
        val (screen, detail) = openPost()
        assertTrue(k.driver.shows(screen, "looks good"))
        send(detail, "my first comment")
        assertTrue(k.driver.runUntil { comments().any { it["text"].asText() == "my first comment" } })
        assertTrue(k.driver.runUntil { detail.editText!!.isEnabled })
        k.pause()
        k.tap(k.row(detail.recyclerViewItems!!, "looks good").findViewById(R.id.report))
        assertTrue(k.driver.shows(screen, "پاسخ به bob"))
        send(detail, "thanks")
        assertTrue(k.driver.runUntil { comments().any { c -> c["text"].asText() == "looks good" && c["replies"].any { it["text"].asText() == "@bob thanks" } } })
    }

    @Test
    fun deleteOwnComment() {
        k.call("POST", "v1/comments", "{\"postId\":\"$postId\",\"text\":\"oops typo\"}", k.me.token)
        val (screen, detail) = openPost()
        assertTrue(k.driver.shows(screen, "oops typo"))
        k.driver.runUntil(1_000) { false }  // the comments scroll to the top once loaded
        k.longPress(k.row(detail.recyclerViewItems!!, "oops typo").findViewById(R.id.parent))
        k.tap(detail.openDelete)
        k.tap(k.dialog(), "بله")
        assertTrue(k.driver.runUntil { comments().size() == 0 })
        assertTrue(k.driver.runUntil { detail.commentCount!!.text == "0" })
        assertTrue(k.driver.runUntil { k.text(screen).none { "oops typo" in it } })
    }

    @Test
    fun deleteOwnReply() {
        val comment = k.json(k.call("POST", "v1/comments", "{\"postId\":\"$postId\",\"text\":\"looks good\"}", bob.token))["data"]["_id"].asText()
        k.call("POST", "v1/comments/$comment/reply", "{\"text\":\"@bob thanks\"}", k.me.token)
        val (screen, detail) = openPost()
        assertTrue(k.driver.shows(screen, "thanks"))
        k.driver.runUntil(1_000) { false }  // the comments scroll to the top once loaded
        val replies = k.row(detail.recyclerViewItems!!, "looks good").findViewById<View>(R.id.blogReplyView).findViewById<RecyclerView>(R.id.recyclerView)
        k.longPress(k.row(replies, "thanks").findViewById(R.id.parent))
        k.tap(detail.openDelete)
        k.tap(k.dialog(), "بله")
        assertTrue(k.driver.runUntil { comments()[0]["replies"].size() == 0 })
        assertTrue(k.driver.runUntil { k.text(screen).none { "thanks" in it } })
    }

    /** Reports Bob's comment "spam here" from the post's screen and returns that screen once the server has the report. */
    private fun reportSpam(): Activity {
        k.call("POST", "v1/comments", "{\"postId\":\"$postId\",\"text\":\"spam here\"}", bob.token)
        val (screen, detail) = openPost()
        assertTrue(k.driver.shows(screen, "spam here"))
        k.driver.runUntil(1_000) { false }  // the comments scroll to the top once loaded
        k.longPress(k.row(detail.recyclerViewItems!!, "spam here").findViewById(R.id.parent))
        k.tap(detail.openReport)
        val sheet = k.driver.fragment<BlogReportSheet>(screen)
        k.tap(sheet.requireView().findViewById(R.id.containerReport_1))
        val commentId = comments()[0]["_id"].asText()
        assertTrue(k.driver.runUntil { k.driver.server.recorded("reports").any { it["params"]["commentId"]?.asText() == commentId } })
        return screen
    }

    @Test
    fun reportAComment() {
        reportSpam()
    }

    /** The thanks shown once a comment is reported keeps its words when the post's screen is built again. */
    @Test
    fun reportThanksKeepItsWordsThroughARotation() {
        val screen = reportSpam()
        assertTrue(k.driver.runUntil { ShadowDialog.getLatestDialog() is MessageSheet.MessageDialog })
        k.driver.rotate(screen)
        assertTrue(k.driver.runUntil(3_000) { ShadowDialog.getLatestDialog().let { it is MessageSheet.MessageDialog && it.isShowing } })
        assertTrue(k.driver.runUntil { "ممنون از وقتی که گذاشتین" in k.driver.screenText(k.dialog()) })
    }

    @Test
    fun postMenuReportsAPostAndDeletesOwn() {
        val mine = k.post(k.me, "my dinner")
        val (main, blog) = feed()
        k.tap(k.row(blog.recyclerView!!, "lunch #salad").findViewById(R.id.actions))
        k.tap(k.dialog(), "گزارش پست")
        k.tap(k.driver.fragment<BlogReportSheet>(main).requireView().findViewById(R.id.containerReport_1))
        assertTrue(k.driver.runUntil { k.driver.server.recorded("reports").any { it["params"]["postId"]?.asText() == postId } })
        k.pause()
        k.tap(k.row(blog.recyclerView!!, "my dinner").findViewById(R.id.actions))
        k.tap(k.dialog(), "حذف پست")
        k.tap(k.dialog(), "حذف")
        assertTrue(k.driver.runUntil { k.call("GET", "v1/posts/$mine", null, k.me.token).contains("no post") })
        assertTrue(k.driver.runUntil { !k.text(main).contains("my dinner") })
    }

    /** The report sheet of a post on its hashtag's page, open while the phone turns (the screen built again), reports that post. */
    @Test
    fun reportSheetKeepsItsPostThroughARotation() {
        val tag = openTag()
        k.tap(k.row(tag.findViewById(R.id.recyclerView), "lunch #salad").findViewById(R.id.actions))
        k.tap(k.dialog(), "گزارش پست")
        k.driver.fragment<BlogReportSheet>(tag)
        tag.recreate()
        k.tap(k.dialog().findViewById(R.id.containerReport_1))
        assertTrue(k.driver.runUntil { k.driver.server.recorded("reports").any { it["params"]["postId"]?.asText() == postId } })
    }

    /** A hashtag's long posts scrolled through: a Persian caption's "more" sits below its text, also in a row that showed a Latin caption before. */
    @Test
    fun hashtagPersianCaptionsShowTheirMoreBelowTheText() {
        val carol = k.other("09120000002", "carol")
        k.postMixedCaptions(carol, " #salad")
        val tag = openTag()
        k.assertPersianMoreBelowText(tag, tag.findViewById(R.id.recyclerView), " #salad")
    }

    /** The post's screen, built again as the phone turns, stays open with the post and its comment. */
    @Test
    fun postScreenKeepsItsPostThroughARotation() {
        k.call("POST", "v1/comments", "{\"postId\":\"$postId\",\"text\":\"looks good\"}", bob.token)
        val (screen, _) = openPost()
        assertTrue(k.driver.shows(screen, "looks good"))
        val rebuilt = k.driver.rotate(screen)
        assertTrue("$rebuilt", rebuilt != null && !rebuilt.isFinishing)
        assertEquals(1, (rebuilt as FragmentActivity).supportFragmentManager.fragments.count { it is BlogDetailFragment })
        assertTrue(k.driver.shows(rebuilt, "lunch #salad") && k.driver.shows(rebuilt, "looks good"))
    }

    @Test
    fun likeCountOpensWhoLiked() {
        k.call("POST", "v1/postlikes", "{\"postId\":\"$postId\"}", bob.token)
        val (main, blog) = feed()
        k.tap(k.row(blog.recyclerView!!, "lunch #salad").findViewById(R.id.likeCount))
        val likers = k.next<TribunePostLikedListActivity>(main)
        assertTrue(k.driver.shows(likers, "bob"))
    }

    @Test
    fun hashtagOpensItsPosts() {
        val carol = k.other("09120000002", "carol")
        k.post(carol, "green #salad bowl")
        k.post(carol, "no tag here")
        val tag = openTag()
        assertTrue(k.driver.shows(tag, "green #salad bowl"))
        assertTrue(k.text(tag).any { "lunch #salad" in it } && k.text(tag).none { "no tag here" in it })
        val title = tag.findViewById<TextView>(R.id.tagTitle)
        val top = IntArray(2).also { title.getLocationInWindow(it) }[1]
        assertTrue("«${title.text}» is ${title.height} px high at y $top", title.text.toString() == "#salad" && title.height > 0 && top + title.height <= title.rootView.height)
    }

    /** A like on a post of a hashtag's page counts one more on its row, as on the server. */
    @Test
    fun hashtagPostLikedCountsUp() {
        val tag = openTag()
        val list = tag.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(k.driver.shows(tag, "lunch #salad"))
        k.pause()
        k.tap(k.row(list, "lunch #salad").findViewById(R.id.like))
        assertTrue(k.driver.runUntil { k.post(postId)["likes"].asInt() == 1 })
        assertTrue(k.driver.runUntil { k.row(list, "lunch #salad").findViewById<TextView>(R.id.likeCount).text == "1" })
    }

    /** A hashtag with more posts than a page (15), scrolled to its end, lists each post once. */
    @Test
    fun hashtagPostsPageWithoutRepeats() {
        val carol = k.other("09120000002", "carol")
        for (i in 1..24) k.post(carol, "meal $i #salad")
        val tag = openTag()
        val list = tag.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(k.driver.shows(tag, "meal 24"))
        // The oldest post, bob's, comes last once every page is in.
        assertTrue(k.driver.runUntil { list.scrollBy(0, 100_000); k.text(tag).any { "lunch #salad" in it } })
        assertEquals(25, list.adapter!!.itemCount)
    }
}
