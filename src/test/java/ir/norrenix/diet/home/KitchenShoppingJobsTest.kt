package ir.norrenix.diet.home

import android.app.Activity
import android.widget.EditText
import app.diet.shoppingedit.ShoppingEditSheet
import app.grocery.KitchenFragment
import app.hilt.dialog.KitchenExpireDateBottomSheet
import app.shoppinglist.ShoppingListFragment
import com.fasterxml.jackson.databind.ObjectMapper
import grocery.ui.GrocerySelectBottomSheet
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingActivity
import ir.norrenix.diet.recipe.openFrom
import ir.norrenix.diet.recipe.recipeTab
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

/** The shopping list and the kitchen (KitchenShoppingActivity) as a signed-in user opens them from the recipe tab. */
@RunWith(RobolectricTestRunner::class)
class KitchenShoppingJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var auth: String

    @Before
    fun signIn() { auth = "Bearer " + driver.signIn(app).token }

    @After
    fun stop() { runCatching { driver.stop() } }

    /** The recipe tab's shopping-list or kitchen card, tapped (and its coach marks tapped away). */
    private fun open(card: String) = driver.marksAway(driver.openFrom(driver.recipeTab(), card)).also { assertTrue(it is KitchenShoppingActivity) }

    private fun add(list: String, json: String) = driver.call("POST", "v2/$list", json, auth)
    private fun items(list: String) = ObjectMapper().readTree(driver.call("GET", "v2/$list", auth = auth))[list].toList()
    /** Taps [text] on the shopping list's page (the kitchen's page beside it has cards of the same words). */
    private fun tap(screen: Activity, text: String) = driver.tapText(driver.fragment<ShoppingListFragment>(screen).requireView(), text)

    /**
     * The add card opens the search: the typed text searches (it is the field's text, not a toast) and the foods found
     * show; a text no food matches is offered as a quick add; saved while the server is down, it toasts the error and
     * leaves the newly typed search in the field.
     */
    @Test
    fun searchShowsFoodsAndFailedSaveToasts() {
        val screen = open("لیست خرید")
        tap(screen, "افزودن به لیست")
        val search = driver.fragment<SearchFoodForKitchenShoppingFragment>(screen)
        val input = driver.shownViews(search.view).filterIsInstance<EditText>().single()
        input.setText("نان")
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "نان سنگک"))
        assertTrue(ShadowToast.getTextOfLatestToast() != "نان")
        input.setText("نمک") // no food has this name: the search offers to add the text itself
        driver.tapText(search.requireView(), "«نمک»")
        input.setText("ماست")
        driver.runUntil(1_000) { false }
        driver.stop()
        driver.tapText(search.requireView(), "ذخیره")
        assertTrue(driver.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("ماست", input.text.toString())
    }

    /** The shopping list shows the server's items (food name, amount and unit) under their grocery categories. */
    @Test
    fun shoppingListGroupedByCategory() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        add("shoppingList", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        val screen = open("لیست خرید")
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "2 برش"))
        val text = driver.screenText(screen)
        assertTrue(text.toString(), text.indexOf("نان و غلات") < text.indexOf("2 برش") && text.indexOf("لبنیات و تخم مرغ") < text.indexOf("6 عدد"))
        assertTrue(text.toString(), text.indexOf("نان سنگک") in 0 until text.indexOf("2 برش") && text.indexOf("لبنیات و تخم مرغ") < text.indexOf("تخم مرغ"))
    }

    /** Ticking a shopping row (its food's name) and tapping the move card puts it in the kitchen and off the list. */
    @Test
    fun markBoughtMovesToKitchen() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        val screen = open("لیست خرید")
        tap(screen, "نان سنگک")
        tap(screen, "انتقال به آشپزخانه")
        assertTrue(driver.runUntil { items("shoppingList").isEmpty() })
        assertEquals("f-bread", items("kitchen").single()["food"].asText())
    }

    /** Two ticked rows are deleted together from the delete card. */
    @Test
    fun bulkDeleteSelected() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        add("shoppingList", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        add("shoppingList", "{\"quickAdd\":\"نمک\"}")
        val screen = open("لیست خرید")
        tap(screen, "نان سنگک")
        tap(screen, "تخم مرغ")
        tap(screen, "حذف")
        assertTrue(driver.runUntil { items("shoppingList").size == 1 })
        assertEquals("نمک", items("shoppingList").single()["quickAdd"].asText())
        assertTrue(items("kitchen").isEmpty()) // deleted, not moved
    }

    /** A shopping row's amount opens its edit sheet (a shopping item's amount isn't edited there); a description typed is saved. */
    @Test
    fun editShoppingItemDescription() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        val screen = open("لیست خرید")
        tap(screen, "2 برش")
        val sheet = driver.fragment<ShoppingEditSheet>(screen)
        sheet.binding!!.secondInput.also { assertTrue(it.isShown) }.setText("تازه") // the description field
        driver.tapText(sheet.requireView(), "تایید")
        assertTrue(driver.runUntil { items("shoppingList").single()["description"]?.asText() == "تازه" })
    }

    /** A food found by the search, ticked, gets an amount in its sheet and is saved as one item with that amount. */
    @Test
    fun addFoodWithAmountFromSearch() {
        val screen = open("لیست خرید")
        tap(screen, "افزودن به لیست")
        val search = driver.fragment<SearchFoodForKitchenShoppingFragment>(screen).requireView()
        driver.shownViews(search).filterIsInstance<EditText>().single().setText("تخم مرغ")
        driver.tapText(search, "تخم مرغ")
        driver.tapText(search, "مقدار و توضیحات")
        val sheet = driver.fragment<GrocerySelectBottomSheet>(screen)
        sheet.binding!!.nameInput.setText("10") // the amount field
        driver.tapText(sheet.requireView(), "تایید")
        driver.tapText(search, "ذخیره")
        assertTrue(driver.runUntil { items("shoppingList").isNotEmpty() })
        driver.runUntil(1_000) { false }
        assertEquals(10.0, items("shoppingList").single()["amount"].asDouble(), 0.0)
    }

    /** The edit sheet's delete removes that one item. */
    @Test
    fun deleteSingleItem() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        add("shoppingList", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        val screen = open("لیست خرید")
        tap(screen, "2 برش")
        driver.tapText(driver.fragment<ShoppingEditSheet>(screen).requireView(), "حذف")
        assertTrue(driver.runUntil { items("shoppingList").size == 1 })
        assertEquals("f-egg", items("shoppingList").single()["food"].asText())
    }

    /** A delete the server can't take toasts its error and leaves the sheet as it was: both buttons show their words again. */
    @Test
    fun failedDeleteLeavesTheSheetUsable() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        val screen = open("لیست خرید")
        tap(screen, "2 برش")
        val sheet = driver.fragment<ShoppingEditSheet>(screen).requireView()
        driver.stop()
        driver.tapText(sheet, "حذف")
        assertTrue(driver.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertTrue(driver.screenText(sheet).toString(), driver.runUntil(2_000) { driver.screenText(sheet).containsAll(listOf("تایید", "حذف")) })
    }

    /** The kitchen tab lists its items and suggests the recipes they go into; an item deleted takes its recipe off the suggestions shown. */
    @Test
    fun kitchenInventoryAndRecipeSuggestions() {
        add("kitchen", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        add("kitchen", "{\"food\":\"f-lentil\",\"amount\":2,\"unit\":\"u-cup\"}")
        val screen = open("آشپزخانه")
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "6 عدد تخم مرغ"))
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "املت گوجه فرنگی") && driver.shows(screen, "عدسی"))
        driver.tapText(driver.fragment<KitchenFragment>(screen).requireView(), "عدس پخته")
        driver.tapText(driver.fragment<ShoppingEditSheet>(screen).requireView(), "حذف")
        assertTrue(driver.screenText(screen).toString(), driver.runUntil { "عدسی" !in driver.screenText(screen) })
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "املت گوجه فرنگی"))
    }

    /** A kitchen row opens the edit sheet; an expiry picked in the date sheet is saved with the item. */
    @Test
    fun editKitchenItemExpiry() {
        add("kitchen", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        val screen = open("آشپزخانه")
        driver.tapText(driver.fragment<KitchenFragment>(screen).requireView(), "6 عدد تخم مرغ")
        val sheet = driver.fragment<ShoppingEditSheet>(screen)
        driver.tap(sheet.binding!!.fifthInput)
        driver.tapText(driver.fragment<KitchenExpireDateBottomSheet>(screen).requireView(), "تایید")
        driver.tapText(sheet.requireView(), "تایید")
        assertTrue(driver.runUntil { items("kitchen").single().hasNonNull("expireDate") })
    }

    /** An item's expiry, confirmed in the date sheet without turning a wheel and saved, is kept (the date the sheet showed). */
    @Test
    fun untouchedExpiryIsKept() {
        val expiry = SimpleDateFormat("yyyy-MM-dd").parse("2026-12-26")!!.time // 1405/10/05, the app's own midnight
        add("kitchen", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\",\"expireDate\":$expiry}")
        val screen = open("آشپزخانه")
        driver.tapText(driver.fragment<KitchenFragment>(screen).requireView(), "6 عدد تخم مرغ")
        val sheet = driver.fragment<ShoppingEditSheet>(screen)
        driver.tap(sheet.binding!!.fifthInput)
        val dates = driver.fragment<KitchenExpireDateBottomSheet>(screen).requireView()
        driver.runUntil(1_000) { false } // a look at the date shown
        driver.tapText(dates, "تایید")
        driver.tapText(sheet.requireView(), "تایید")
        assertTrue(driver.runUntil { items("kitchen").single().let { it["updatedAt"] != it["createdAt"] } }) // the save reached the server
        assertEquals(expiry, items("kitchen").single()["expireDate"].asLong())
        driver.runUntil(1_000) { false }
        assertTrue(driver.screenText(screen).toString(), "1405/10/05" in driver.screenText(screen))
    }

    /**
     * The add card lists the most-used foods, each row by its name (a quick-added text is no food to list); one ticked
     * once the page has settled, past the search field's debounce, and saved goes on the shopping list again.
     */
    @Test
    fun quickAddFromMostUsed() {
        add("shoppingList", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\"}")
        add("shoppingList", "{\"quickAdd\":\"زعفران\"}")
        val screen = open("لیست خرید")
        assertTrue(driver.shows(screen, "نان سنگک"))
        tap(screen, "افزودن به لیست")
        val fragment = driver.fragment<SearchFoodForKitchenShoppingFragment>(screen)
        val search = fragment.requireView()
        driver.runUntil(1_000) { false } // a look at the page before touching it
        val rows = fragment.binding!!.resultsList.let { list -> (0 until list.childCount).map { driver.screenText(list.getChildAt(it)) } }
        assertTrue(rows.toString(), rows.isNotEmpty() && rows.all { it.isNotEmpty() }) // each row shows its name
        driver.tapText(search, "نان سنگک")
        driver.tapText(search, "ذخیره")
        assertTrue(driver.runUntil { items("shoppingList").size == 3 })
        assertEquals(2, items("shoppingList").count { it["food"]?.asText() == "f-bread" })
    }

    /** For the kitchen, the amount sheet of a most-used food shows its expiry but takes no typing there (the edit sheet sets one). */
    @Test
    fun kitchenAmountSheetExpiryTakesNoTyping() {
        add("kitchen", "{\"food\":\"f-egg\",\"amount\":6,\"unit\":\"u-unit\"}")
        val screen = open("آشپزخانه")
        driver.tapText(driver.fragment<KitchenFragment>(screen).requireView(), "افزودن به آشپزخانه")
        val search = driver.fragment<SearchFoodForKitchenShoppingFragment>(screen).requireView()
        driver.runUntil(1_000) { false } // a look at the page before touching it
        driver.tapText(search, "تخم مرغ")
        driver.tapText(search, "مقدار و تاریخ انقضا")
        val expiry = driver.fragment<GrocerySelectBottomSheet>(screen).binding!!.noteInput
        driver.tap(expiry)
        assertTrue(!expiry.hasFocus() && !expiry.isFocusable) // no cursor, no keyboard
    }
}
