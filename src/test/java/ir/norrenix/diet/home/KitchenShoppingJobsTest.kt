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

    private fun add(list: String, json: String) = driver.call("POST", "v2/$list", json, auth)

    /** The shopping list shows the server's items (food name, amount and unit) under their grocery categories. */
    @Test
    fun shoppingListGroupedByCategory() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        add("shoppingList", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        val screen = open(0)
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "2 برش"))
        val text = driver.screenText(screen)
        assertTrue(text.toString(), text.indexOf("نان و غلات") < text.indexOf("2 برش") && text.indexOf("لبنیات و تخم مرغ") < text.indexOf("6 عدد"))
        assertTrue(text.toString(), text.indexOf("نان سنگک") in 0 until text.indexOf("2 برش") && text.indexOf("لبنیات و تخم مرغ") < text.indexOf("تخم مرغ"))
    }
}
