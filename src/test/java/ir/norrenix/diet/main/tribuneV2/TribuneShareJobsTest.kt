package ir.norrenix.diet.main.tribuneV2

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SharePostBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.TribuneSharePostActivity
import androidx.recyclerview.widget.RecyclerView
import app.water.log.WaterLogAdapter
import app.weight.ui.WeightLogAdapter
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view.QuabeRixFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view.MealDetailFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view.IxlaLorFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view.WeightDetailFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragment
import ir.norrenix.diet.splash.toMain
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sharing a card to the tribune (jobs.md 2.19): the feed's add-post button, a card of the user's own logs (brought to
 * the phone by the app's sync), posted as a multipart POST v1/posts with the card's picture. Not run: taking a photo
 * (no camera) and the before/after card and a card's own photo (both pick pictures from the device's gallery).
 */
@RunWith(RobolectricTestRunner::class)
class TribuneShareJobsTest {
    private val k = TribuneKit()
    private val token = app.prefs.UserPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.getString("token", "")

    @After
    fun stop() = k.driver.stop()

    /** The share screen as the feed's add-post button opens it, its [action] card tapped. */
    private fun share(action: (SharePostFragment) -> View?, main: MainActivity = k.driver.toMain()): Activity {
        val (_, blog) = k.feed(main)
        blog.addPostButton!!.performClick()
        val share = k.driver.follow(main)!!
        assertTrue(share is TribuneSharePostActivity)
        action(k.driver.fragment(share))!!.performClick()
        return share
    }

    /** Taps the first row of [list] held by a [holder]. */
    private fun pick(list: RecyclerView, holder: Class<*>) {
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { holder.isInstance(list.getChildViewHolder(it)) } }
        assertTrue(k.driver.runUntil { row() != null })
        row()!!.performClick()
    }

    /** The card drawn, submitted, and the post sent with its picture. */
    private fun send(share: Activity, card: View) {
        assertTrue(k.driver.runUntil(3_000) { card.findViewById<View>(R.id.frame_container).height > 0 })
        card.findViewById<View>(R.id.submit).performClick()
        DataBindingUtil.getBinding<SharePostBinding>(k.driver.fragment<SharePostFragment>(share).requireView())!!.shareText.performClick()
        assertTrue(k.driver.runUntil {
            k.json(k.call("GET", "v1/users/${k.me.id}/posts", null, k.me.token))["posts"].any { it["featuredImagePath"].asText().contains("/uploads/") }
        })
    }

    private fun list(f: androidx.fragment.app.Fragment) = f.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** Today's food, logged on the server, as the diary tab's day sync brings it to the phone. */
    private fun foodSynced(): MainActivity {
        k.driver.call("POST", "v2/foodlog", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\",\"meal\":\"lunch\",\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        return k.driver.toMain().also { main -> assertTrue(k.driver.shows(main, "162")) }
    }

    @Test
    fun shareAWaterCard() {
        k.driver.call("POST", "v2/waterlog", "{\"amount\":3,\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val share = share({ it.waterAction })
        pick(list(k.driver.fragment<WaterListFragment>(share)), WaterLogAdapter.WaterLogViewHolder::class.java)
        send(share, k.driver.fragment<IxlaLorFragment>(share).requireView())
    }

    @Test
    fun shareAWeightCard() {
        k.driver.call("POST", "v2/weightlog", "{\"weight\":69.5,\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val share = share({ it.weightAction })
        pick(list(k.driver.fragment<WeightListFragment>(share)), WeightLogAdapter.WeightListViewHolder::class.java)
        val card = k.driver.fragment<WeightDetailFragment>(share).requireView()
        card.findViewById<View>(R.id.modeOverView).performClick()
        send(share, card)
    }

    @Test
    fun shareADayCalorieCard() {
        val share = share({ it.calorieAction }, foodSynced())
        pick(list(k.driver.fragment<CalorieListFragment>(share)), calorie.DayCalorieAdapter.DayCalorieViewHolder::class.java)
        val card = k.driver.fragment<QuabeRixFragment>(share).requireView()
        card.findViewById<View>(R.id.modeOverView).performClick()
        send(share, card)
    }

    @Test
    fun shareAMealCard() {
        val share = share({ it.mealAction }, foodSynced())
        pick(list(k.driver.fragment<MealListFragment>(share)), calorie2.DayCalorieAdapter.FoodCalorieViewHolder::class.java)
        val card = k.driver.fragment<MealDetailFragment>(share).requireView()
        card.findViewById<View>(R.id.modeOverView).performClick()
        send(share, card)
    }
}
