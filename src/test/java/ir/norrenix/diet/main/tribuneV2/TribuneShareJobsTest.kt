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
import android.net.Uri
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import app.diet.util.DateUtils
import ir.norrenix.diet.main.tribuneV2.sharePost.camera.TribuneAddPostCaptureCameraFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterCropFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragment
import app.databinding.BeforeAfterFragmentBinding
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.preview.PreviewImageResultFragment
import app.databinding.PreviewImageBindingBase
import app.databinding.ShareWaterBinding
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import org.junit.Assert.assertEquals
import kotlin.math.abs

/**
 * Posting to the tribune from the feed's add-post button: a photo the phone's gallery hands back, a
 * before/after card of two, or a card of the user's own logs (brought to the phone by the app's sync), posted as a
 * multipart POST v1/posts with its picture. No camera can be had here: its screen is only laid out.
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
        k.tap(blog.addPostButton)
        val share = k.next<TribuneSharePostActivity>(main)
        action(k.driver.fragment(share))?.let { k.tap(it) }
        return share
    }

    /** Taps the first row of [list] held by a [holder]. */
    private fun pick(list: RecyclerView, holder: Class<*>) {
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { holder.isInstance(list.getChildViewHolder(it)) } }
        assertTrue(k.driver.runUntil { row() != null })
        k.tap(row())
    }

    /**
     * The card drawn with its [figures] shown inside its frame, submitted, and the post sent with its picture: the
     * picture the server stored is the frame, as large as it was before submit, on the frame's own background unless
     * it is over a photo.
     */
    private fun send(share: Activity, card: View, vararg figures: String, photo: Boolean = false): Bitmap {
        val frame = card.findViewById<View>(R.id.frame_container)
        assertTrue(k.driver.runUntil(3_000) { frame.height > 0 })
        fun shown(f: String) = k.driver.shownViews(frame).any { it is TextView && it.height > 0 && f in it.text }
        figures.forEach { assertTrue("«$it» is not in frame_container: ${k.driver.screenText(frame)}", k.driver.runUntil { shown(it) }) }
        val size = listOf(frame.width, frame.height)
        k.tap(card.findViewById(R.id.submit))
        publish(share)
        val url = k.json(k.call("GET", "v1/users/${k.me.id}/posts", null, k.me.token))["posts"][0]["featuredImagePath"].asText()
        val posted = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
        assertEquals("the posted picture's size", size, listOf(posted.width, posted.height))
        if (!photo) {
            val bg = (frame.background as? ColorDrawable)?.color ?: error("frame_container has no colour of its own")
            val c = posted.getPixel(0, 0)
            assertTrue("the posted picture's corner is #%06x, not the frame's #%06x".format(c and 0xFFFFFF, bg and 0xFFFFFF),
                near(c, bg))
        }
        return posted
    }

    /** Whether the pixel [c] is, channel by channel, within 16 of [rgb]: a JPEG's colour, as stored. */
    private fun near(c: Int, rgb: Int) = listOf(16, 8, 0).all { abs((c shr it and 255) - (rgb shr it and 255)) < 16 }

    /** The share screen's publish button; the post is on the server with its picture. */
    private fun publish(share: Activity, caption: String = "") {
        k.tap(DataBindingUtil.getBinding<SharePostBinding>(k.driver.fragment<SharePostFragment>(share).requireView())!!.shareText)
        assertTrue(k.driver.runUntil {
            k.json(k.call("GET", "v1/users/${k.me.id}/posts", null, k.me.token))["posts"]
                .any { it["featuredImagePath"].asText().contains("/uploads/") && it["text"].asText() == caption }
        })
    }

    /** A photo the gallery hands back: cropped, captioned, posted, and shown in the feed the app returns to. */
    @Test
    fun postAPhotoFromTheGallery() {
        val photo = Uri.parse("content://media/external/images/media/7")
        k.gallery(photo)
        val main = k.driver.toMain()
        val share = share({ it.pictureAction }, main)
        k.tap(k.dialog(), "گالری")
        k.pickFromGallery(share, photo)
        k.tap(k.driver.fragment<TribuneAddPostCropImageFragment>(share).requireView().findViewById(R.id.capture))
        val form = k.driver.fragment<SharePostFragment>(share)
        assertTrue(k.driver.runUntil { form.view?.findViewById<View>(R.id.cardView)?.isShown == true })
        form.editTextTextMultiLine!!.setText("my lunch")
        publish(share, "my lunch")
        k.back(share, main)
        assertTrue(k.driver.shows(main, "my lunch"))
    }

    /** A phone that lists no gallery app to this one (package visibility): «گالری» still opens the chooser, and the pick is posted. */
    @Test
    fun postAPhotoWhenNoGalleryAppIsListed() {
        val photo = Uri.parse("content://media/external/images/media/10")
        k.gallery(photo)
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .removeResolveInfosForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "com.example.gallery")
        val share = share({ it.pictureAction })
        k.tap(k.dialog(), "گالری")
        k.pickFromGallery(share, photo)
        k.tap(k.driver.fragment<TribuneAddPostCropImageFragment>(share).requireView().findViewById(R.id.capture))
        assertTrue(k.driver.runUntil { k.driver.fragment<SharePostFragment>(share).view?.findViewById<View>(R.id.cardView)?.isShown == true })
        publish(share)
    }

    /** A mention typed at the caption's end suggests the user; the suggestion picked completes it. */
    @Test
    fun captionSuggestsAMentionedUser() {
        k.other("09120000001", "bob")
        val form = k.driver.fragment<SharePostFragment>(share({ null }))
        form.editTextTextMultiLine!!.setText("lunch with @bo")
        k.tap(k.row(form.recyclerViewSuggestion!!, "bob"))
        assertTrue(k.driver.runUntil { form.editTextTextMultiLine!!.text.toString() == "lunch with @bob " })
    }

    /** Before and after photos from the gallery, each cropped, the before date picked: the composed card is posted. */
    @Test
    fun shareBeforeAfterPhotos() {
        val before = Uri.parse("content://media/external/images/media/1")
        val after = Uri.parse("content://media/external/images/media/2")
        k.gallery(before, after)
        val share = share({ it.beforeAfterAction })
        fun card() = DataBindingUtil.getBinding<BeforeAfterFragmentBinding>(k.driver.fragment<BeforeAfterFragment>(share).requireView())!!
        fun crop() = k.driver.fragment<BeforeAfterCropFragment>(share).binding!!.run {
            assertTrue(k.driver.runUntil { cropImage.cropRect != null })
            k.tap(titleText)
        }
        k.tap(card().infoImage)
        k.tap(k.dialog(), "گالری")
        k.pickFromGallery(share, before)
        crop()
        k.tap(card().dividerImage)
        k.tap(k.dialog(), "گالری")
        k.pickFromGallery(share, after)
        crop()
        assertTrue(k.driver.runUntil { card().beforeImage.drawable != null && card().afterImage.drawable != null })
        k.tap(card().beforeLayout)
        k.tap(k.dialog(), "تایید")
        k.tap(card().textCaptionText)
        publish(share)
    }

    /** The camera screen, opened from the picture sheet, lays out its preview and capture control without asking for audio. */
    @Test
    fun cameraScreenLaysOut() {
        k.gallery(Uri.parse("content://media/external/images/media/8"))
        val share = share({ it.pictureAction })
        k.tap(k.dialog(), "دوربین")
        val camera = k.driver.fragment<TribuneAddPostCaptureCameraFragment>(share).requireView()
        assertTrue(k.driver.runUntil { camera.findViewById<View>(R.id.capture).isShown && camera.findViewById<View>(R.id.camera).height > 0 })
        k.tap(camera.findViewById(R.id.back))
        assertTrue(k.driver.runUntil { k.driver.fragments(share).any { it is SharePostFragment && it.isResumed } })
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
        send(share, k.driver.fragment<IxlaLorFragment>(share).requireView(), "3 لیوان", DateUtils.formatFullDate(System.currentTimeMillis()))
    }

    /**
     * A water card over a photo: the card's photo control, «گالری», the gallery's pick cropped, the preview (the photo
     * with the card's glass count) confirmed; the card is drawn over the photo and posted with its picture.
     */
    @Test
    fun shareAWaterCardOverAPhoto() {
        val photo = Uri.parse("content://media/external/images/media/9")
        k.gallery(photo)
        k.driver.call("POST", "v2/waterlog", "{\"amount\":3,\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val share = share({ it.waterAction })
        pick(list(k.driver.fragment<WaterListFragment>(share)), WaterLogAdapter.WaterLogViewHolder::class.java)
        k.tap(k.driver.fragment<IxlaLorFragment>(share).requireView().findViewById(R.id.modeCamera))
        k.tap(k.dialog(), "گالری")
        k.pickFromGallery(share, photo)
        k.tap(k.driver.fragment<TribuneAddPostCropImageFragment>(share).requireView().findViewById(R.id.capture))
        val preview = k.driver.fragment<PreviewImageResultFragment>(share)
        assertTrue(k.driver.runUntil { DataBindingUtil.getBinding<PreviewImageBindingBase>(preview.requireView())!!.previewImage.drawable != null })
        assertTrue(k.driver.shows(share, "3 لیوان"))
        k.tap(preview.submit)
        val card = { k.driver.fragments(share).filterIsInstance<IxlaLorFragment>().firstOrNull { it.isResumed }?.view }
        assertTrue(k.driver.runUntil { card()?.let { DataBindingUtil.getBinding<ShareWaterBinding>(it)!!.backgroundImage.drawable } != null })
        val posted = send(share, card()!!, "3 لیوان", DateUtils.formatFullDate(System.currentTimeMillis()), photo = true)
        // The posted picture is the card drawn over the photo: near its top corner, where no text lies, the gallery photo's colour.
        val c = posted.getPixel(posted.width / 10, posted.height / 10)
        assertTrue("the posted picture's top corner is #%06x".format(c and 0xFFFFFF), near(c, 0xE0A040))
    }

    @Test
    fun shareAWeightCard() {
        k.driver.call("POST", "v2/weightlog", "{\"weight\":69.5,\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val share = share({ it.weightAction })
        pick(list(k.driver.fragment<WeightListFragment>(share)), WeightLogAdapter.WeightListViewHolder::class.java)
        val card = k.driver.fragment<WeightDetailFragment>(share).requireView()
        k.tap(card.findViewById(R.id.modeOverView))
        send(share, card, "69.5", DateUtils.formatFullDate(System.currentTimeMillis()))
    }

    @Test
    fun shareADayCalorieCard() {
        val share = share({ it.calorieAction }, foodSynced())
        pick(list(k.driver.fragment<CalorieListFragment>(share)), calorie.DayCalorieAdapter.DayCalorieViewHolder::class.java)
        val card = k.driver.fragment<QuabeRixFragment>(share).requireView()
        assertTrue(k.driver.shows(share, "162 کالری"))
        assertTrue(k.text(share).contains(DateUtils.formatFullDate(System.currentTimeMillis())))
        k.tap(card.findViewById(R.id.modeOverView))
        send(share, card, "162 کالری", "ناهار", DateUtils.formatFullDate(System.currentTimeMillis()))
    }

    /** A day-calorie card lists the day's meals in their daily order: lunch before the afternoon snack. */
    @Test
    fun dayCalorieCardListsMealsInDailyOrder() {
        k.driver.call("POST", "v2/foodlog", "{\"food\":\"f-bread\",\"amount\":1,\"unit\":\"u-slice\",\"meal\":\"snack2\",\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val share = share({ it.calorieAction }, foodSynced())
        pick(list(k.driver.fragment<CalorieListFragment>(share)), calorie.DayCalorieAdapter.DayCalorieViewHolder::class.java)
        val meals = { k.driver.screenText(k.driver.fragment<QuabeRixFragment>(share).recyclerView).filter { it == "ناهار" || it == "میان‌وعده عصر" } }
        assertTrue(k.driver.runUntil { meals().size == 2 })
        assertEquals(listOf("ناهار", "میان‌وعده عصر"), meals())
    }

    @Test
    fun shareAMealCard() {
        val share = share({ it.mealAction }, foodSynced())
        pick(list(k.driver.fragment<MealListFragment>(share)), calorie2.DayCalorieAdapter.FoodCalorieViewHolder::class.java)
        val card = k.driver.fragment<MealDetailFragment>(share).requireView()
        k.tap(card.findViewById(R.id.modeOverView))
        send(share, card, "نان سنگک", "162", DateUtils.formatFullDate(System.currentTimeMillis()))
    }

    /** Bread logged twice for lunch on the server, 100 g and then 2 with no unit (its own unit, slices): each counts in its own unit, 270 + 162. */
    @Test
    fun shareAMealCardOfAFoodLoggedAgainWithoutAUnit() {
        val now = System.currentTimeMillis()
        k.driver.call("POST", "v2/foodlog", "{\"food\":\"f-bread\",\"amount\":100,\"unit\":\"5e1c595d883a966e03fb4530\",\"meal\":\"lunch\",\"date\":$now}", "Bearer $token")
        k.driver.call("POST", "v2/foodlog", "{\"food\":\"f-bread\",\"amount\":2,\"meal\":\"lunch\",\"date\":$now}", "Bearer $token")
        val main = k.driver.toMain().also { assertTrue(k.text(it).toString(), k.driver.shows(it, "ناهار (432 کالری)")) }
        val share = share({ it.mealAction }, main)
        pick(list(k.driver.fragment<MealListFragment>(share)), calorie2.DayCalorieAdapter.FoodCalorieViewHolder::class.java)
        assertTrue(k.text(share).toString(), k.driver.shows(share, "432"))
    }
}
