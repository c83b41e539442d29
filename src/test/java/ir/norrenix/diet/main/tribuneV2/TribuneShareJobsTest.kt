package ir.norrenix.diet.main.tribuneV2

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SharePostBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.TribuneSharePostActivity
import androidx.recyclerview.widget.RecyclerView
import app.water.log.WaterLogAdapter
import ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view.IxlaLorFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListFragment
import ir.norrenix.diet.splash.toMain
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sharing a card to the tribune (jobs.md 2.19): the feed's add-post button, a day's water card, posted as a multipart
 * POST v1/posts with the card's picture. (Taking a photo with the camera can't run under Robolectric: no camera.)
 */
@RunWith(RobolectricTestRunner::class)
class TribuneShareJobsTest {
    private val k = TribuneKit()

    @After
    fun stop() = k.driver.stop()

    @Test
    fun shareAWaterCard() {
        val token = app.prefs.UserPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.getString("token", "")
        k.driver.call("POST", "v2/waterlog", "{\"amount\":3,\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val (main, blog) = k.feed(k.driver.toMain())
        blog.addPostButton!!.performClick()
        val share = k.driver.follow(main)!!
        assertTrue(share is TribuneSharePostActivity)
        k.driver.fragment<SharePostFragment>(share).waterAction!!.performClick()
        val list = k.driver.fragment<WaterListFragment>(share).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val day = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it) is WaterLogAdapter.WaterLogViewHolder } }
        assertTrue(k.driver.runUntil { day() != null })
        day()!!.performClick()
        val card = k.driver.fragment<IxlaLorFragment>(share).requireView()
        assertTrue(k.driver.runUntil(3_000) { card.findViewById<View>(R.id.frame_container).height > 0 })
        card.findViewById<View>(R.id.submit).performClick()
        val form = k.driver.fragment<SharePostFragment>(share)
        DataBindingUtil.getBinding<SharePostBinding>(form.requireView())!!.shareText.performClick()
        assertTrue(k.driver.runUntil {
            k.json(k.call("GET", "v1/users/${k.me.id}/posts", null, k.me.token))["posts"].any { it["featuredImagePath"].asText().contains("/uploads/") }
        })
    }
}
