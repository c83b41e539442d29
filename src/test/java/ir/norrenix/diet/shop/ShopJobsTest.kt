package ir.norrenix.diet.shop

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateUtils.DAY_IN_MILLIS
import androidx.test.platform.app.InstrumentationRegistry
import app.purchase.ui.ShopSuccessBottomSheet
import discount.ShopDiscountBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.dashboard
import ir.norrenix.diet.main.dashboard.signedIn
import ir.norrenix.diet.shop.viewNew.ShopActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Shop as a signed-in user opens it, from the dashboard's shop row. The payment itself happens outside the
 * app (web payment in this "play" build) and can't run here: the subscription stays unpaid unless a test sets one.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    private val d = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = d.stop()

    /** The shop, as a signed-in user opens it: the dashboard's shop row, once the dashboard's coach marks are tapped away. */
    private fun open(subscribed: Boolean = false): ShopActivity {
        d.signedIn(app)
        if (subscribed) d.server.setSubscription("09120000000", System.currentTimeMillis() + 10 * DAY_IN_MILLIS)
        val (main, dash) = d.dashboard()
        d.marksAway(main)
        d.tap(dash.requireView().findViewById(R.id.shop))
        val shop = d.follow(main) as ShopActivity
        d.runUntil { shop.viewModel.shopItems.value != null && shop.viewModel.expireDate.value != null }
        return shop
    }

    /** The plans and no subscription show; the back control, at the page's top, closes the shop. */
    @Test
    fun plansAndNoSubscription() {
        val shop = open()
        assertEquals(listOf("sub_1m", "sub_3m", "sub_12m"), shop.viewModel.shopItems.value!!.map { it.sku })
        assertTrue(d.screenText(shop).containsAll(listOf("بدون اشتراک", "اشتراک یک ماهه", "اشتراک سه ماهه")))
        assertEquals(0L, shop.viewModel.bentoMainPreferences.getSubscriptionExpireDate(-1))
        fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertEquals("the back control's top, against the page's", top(shop.binding.root), top(shop.binding.cardView))
        d.tap(shop.binding.cardView)
        assertTrue(shop.isFinishing)
    }

    private fun discount(shop: ShopActivity, code: String): ShopDiscountBottomSheet {
        d.tap(shop.binding.imageView)
        d.runUntil { shop.supportFragmentManager.fragments.any { it is ShopDiscountBottomSheet && it.view != null } }
        val sheet = shop.supportFragmentManager.fragments.filterIsInstance<ShopDiscountBottomSheet>().single()
        sheet.binding!!.inputEditText.setText(code)
        d.runUntil { sheet.binding!!.submitButton.isClickable }
        d.tap(sheet.binding!!.submitButton)
        return sheet
    }

    @Test
    fun discountCodeRepricesThePlansAsSold() {
        val shop = open()
        discount(shop, "WELCOME")
        assertTrue(d.runUntil { shop.viewModel.shopItems.value!!.all { it.discountCode == "WELCOME" } })
        assertEquals(listOf(80_000.0, 216_000.0, 672_000.0), shop.viewModel.shopItems.value!!.map { it.totalPrice })
        assertTrue(d.screenText(shop).contains("مجموع: ۸۰٬۰۰۰ تومان"))
    }

    @Test
    fun anUnknownDiscountCodeIsRefusedOnTheSheet() {
        val shop = open()
        val sheet = discount(shop, "NOPE")
        assertTrue(d.runUntil { sheet.binding!!.inputLayout.error == "discount code not valid" })
        assertTrue(sheet.isVisible)
        assertEquals(listOf(100_000.0, 270_000.0, 840_000.0), shop.viewModel.shopItems.value!!.map { it.totalPrice })
    }

    @Test
    fun aSubscriptionSetOnTheServerShowsDaysLeft() {
        val shop = open(subscribed = true)
        assertTrue(d.runUntil { shop.viewModel.hasSubscription.value == true })
        assertTrue(shop.viewModel.remainingDays.value!! in 10..11)
        assertTrue(shop.viewModel.bentoMainPreferences.getSubscriptionExpireDate(-1) > System.currentTimeMillis())
    }

    @Test
    fun buyOpensTheWebPaymentAndTheReturnShowsTheMonthsBought() {
        val shop = open()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        d.runUntil(1_500) // the plan rows drop taps in the first moments after the screen opens
        // A swipe brings the three-month card to the middle of the plans' carousel.
        shop.binding.recyclerView.scrollToPosition(1)
        d.runUntil(500)
        d.tap(shop.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        var sent: Intent? = null
        assertTrue(d.runUntil { sent = shadowOf(shop).nextStartedActivity; sent != null })
        val url = sent!!.data!!
        assertEquals(Intent.ACTION_VIEW, sent!!.action)
        assertEquals(shop.viewModel.shopItems.value!![1]._id, url.getQueryParameter("planId"))
        assertEquals(shop.viewModel.getUserId(), url.getQueryParameter("userId"))
        // The payment server records the purchase; the browser hands the user back to the shop.
        d.server.setSubscription("09120000000", System.currentTimeMillis() + 90 * DAY_IN_MILLIS)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(shop); callActivityOnResume(shop) }
        assertTrue(d.runUntil { shop.supportFragmentManager.fragments.any { it is ShopSuccessBottomSheet && it.view != null } })
        val sheet = shop.supportFragmentManager.fragments.filterIsInstance<ShopSuccessBottomSheet>().single()
        assertTrue(d.screenText(sheet.requireView()).contains(app.getString(R.string.shop_success_purchase, 3)))
    }
}
