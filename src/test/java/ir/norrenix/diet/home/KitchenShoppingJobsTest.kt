package ir.norrenix.diet.home

import android.content.Intent
import app.shoppinglist.ShoppingListFragment
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingActivity
import ir.norrenix.diet.start.AppDriver
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ChoiceItemBinding
import app.diet.shoppingedit.ShoppingEditSheet
import app.hilt.dialog.KitchenExpireDateBottomSheet
import com.fasterxml.jackson.databind.ObjectMapper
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

/** §2.17: the shopping list and the kitchen (KitchenShoppingActivity) as a signed-in user, and its items acted on from their rows. */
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
    private fun items(list: String) = ObjectMapper().readTree(driver.call("GET", "v2/$list", auth = auth))[list].toList()

    /** The binding of the row shown under [root] (default: the screen) whose text is [text]. */
    private fun <T : ViewDataBinding> row(screen: KitchenShoppingActivity, text: String, root: () -> View? = { screen.window.decorView }): T {
        assertTrue(driver.screenText(root()).toString(), driver.runUntil { text in driver.screenText(root()) })
        return DataBindingUtil.findBinding(driver.shownViews(root()).filterIsInstance<TextView>().first { it.text.toString() == text })!!
    }

    /** Ticking a shopping row (shown by its food's name) and tapping the move card puts it in the kitchen and off the list. */
    @Test
    fun markBoughtMovesToKitchen() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        val screen = open(0)
        row<ChoiceItemBinding>(screen, "نان سنگک").root.performClick()
        driver.fragment<ShoppingListFragment>(screen).binding!!.actionCard.performClick()
        assertTrue(driver.runUntil { items("shoppingList").isEmpty() })
        assertEquals("f-bread", items("kitchen").single()["food"].asText())
    }

    /** Two ticked rows are deleted together from the toolbar's delete card. */
    @Test
    fun bulkDeleteSelected() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        add("shoppingList", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        add("shoppingList", "{\"quickAdd\":\"نمک\"}")
        val screen = open(0)
        row<ChoiceItemBinding>(screen, "نان سنگک").root.performClick()
        row<ChoiceItemBinding>(screen, "تخم مرغ").root.performClick()
        driver.fragment<ShoppingListFragment>(screen).binding!!.secondCard.performClick()
        assertTrue(driver.runUntil { items("shoppingList").size == 1 })
        assertEquals("نمک", items("shoppingList").single()["quickAdd"].asText())
    }

    /** A shopping row opens its edit sheet; a new amount is saved to the server. */
    @Test
    fun editShoppingItemAmount() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        val screen = open(0)
        row<ChoiceItemBinding>(screen, "نان سنگک").container.performClick()
        val sheet = driver.fragment<ShoppingEditSheet>(screen)
        sheet.binding!!.firstInput.setText("5")
        // The sheet saves from the button its listener wires to the save (cancelButton in the binding's naming).
        sheet.binding!!.cancelButton.performClick()
        assertTrue(driver.runUntil { items("shoppingList").single()["amount"].asDouble() == 5.0 })
        assertTrue(driver.shows(screen, "5 برش"))
    }

    /** The edit sheet's delete removes that one item. */
    @Test
    fun deleteSingleItem() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        add("shoppingList", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        val screen = open(0)
        row<ChoiceItemBinding>(screen, "نان سنگک").container.performClick()
        // Delete is the button its listener wires to the delete (confirmButton in the binding's naming).
        driver.fragment<ShoppingEditSheet>(screen).binding!!.confirmButton.performClick()
        assertTrue(driver.runUntil { items("shoppingList").size == 1 })
        assertEquals("f-egg", items("shoppingList").single()["food"].asText())
    }

    /** The kitchen tab lists the kitchen's items and suggests a recipe that uses one of them. */
    @Test
    fun kitchenInventoryAndRecipeSuggestions() {
        add("kitchen", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        val screen = open(1)
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "6 عدد تخم مرغ"))
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "املت گوجه فرنگی"))
    }

    /** A kitchen row opens the edit sheet; an expiry picked in the date sheet is saved with the item. */
    @Test
    fun editKitchenItemExpiry() {
        add("kitchen", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        val screen = open(1)
        assertTrue(driver.shows(screen, "6 عدد تخم مرغ"))
        driver.clickText(screen.window.decorView, "6 عدد تخم مرغ")
        val sheet = driver.fragment<ShoppingEditSheet>(screen)
        sheet.binding!!.fifthInput.performClick()
        driver.fragment<KitchenExpireDateBottomSheet>(screen).binding!!.confirmButton.performClick()
        sheet.binding!!.cancelButton.performClick()
        assertTrue(driver.runUntil { items("kitchen").single().hasNonNull("expireDate") })
    }

    /** The add card lists the most-used foods; one ticked and saved goes on the shopping list again. */
    @Test
    fun quickAddFromMostUsed() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        val screen = open(0)
        row<ChoiceItemBinding>(screen, "نان سنگک")
        driver.fragment<ShoppingListFragment>(screen).binding!!.firstCard.performClick()
        val search = driver.fragment<SearchFoodForKitchenShoppingFragment>(screen)
        row<ViewDataBinding>(screen, "نان سنگک") { search.view }.root.performClick()
        search.binding!!.filterCard.performClick()
        assertTrue(driver.runUntil { items("shoppingList").size == 2 })
        assertTrue(items("shoppingList").all { it["food"].asText() == "f-bread" })
    }
}
