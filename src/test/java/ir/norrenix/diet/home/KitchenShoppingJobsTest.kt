package ir.norrenix.diet.home

import android.content.Intent
import app.shoppinglist.ShoppingListFragment
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** §2.17: the shopping list and the kitchen (KitchenShoppingActivity) as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class KitchenShoppingJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var auth: String

    @Before
    fun signIn() { auth = "Bearer " + driver.signIn(app).token }

    @After
    fun stop() { runCatching { driver.stop() } }

    private fun open(tab: Int) = driver.launch(KitchenShoppingActivity::class.java,
        Intent(app, KitchenShoppingActivity::class.java).putExtra("tabPosition", tab))

    /**
     * From the shopping list's add card: the typed text searches (it is the field's text, not a toast) and the foods
     * found show; the typed text quick-added and saved while the server is down toasts the error and leaves the
     * newly typed search in the field.
     */
    @Test
    fun searchShowsFoodsAndFailedSaveToasts() {
        val screen = open(0)
        driver.fragment<ShoppingListFragment>(screen).binding!!.firstCard.performClick()
        val search = driver.fragment<SearchFoodForKitchenShoppingFragment>(screen)
        search.binding!!.searchInput.setText("نان")
        assertTrue(driver.shows(screen, "نان سنگک"))
        assertNotEquals("نان", ShadowToast.getTextOfLatestToast())
        search.binding!!.chipsLayout.performClick()
        search.binding!!.searchInput.setText("ماست")
        driver.runUntil(1_000) { false }
        driver.stop()
        search.binding!!.filterCard.performClick()
        assertTrue(driver.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("ماست", search.binding!!.searchInput.text.toString())
    }
}
