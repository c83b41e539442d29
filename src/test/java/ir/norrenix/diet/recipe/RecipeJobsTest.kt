package ir.norrenix.diet.recipe

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import ir.norrenix.diet.recipe.view.nux.player.RecipeVideoPlayerFragment
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The recipe screens as a signed-in user reaches them from the recipe tab, against the stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class RecipeJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var auth: String

    @Before
    fun signIn() { auth = "Bearer " + driver.signIn(app).token }

    @After
    fun stop() = driver.stop()

    private fun book() = driver.openFrom(driver.recipeTab(), "کتاب آشپزی")

    /** The recipe tab suggests the recipes the kitchen's foods go into; a suggestion opens its detail. */
    @Test
    fun recipeTabSuggestsFromKitchen() {
        val detail = driver.recipeDetail(auth, "f-egg", "املت گوجه فرنگی")
        assertTrue(detail is RecipeDetailActivity)
        assertTrue(driver.screenText(detail).toString(), driver.shows(detail, "صبحانه ساده با گوجه و تخم مرغ."))
    }

    /**
     * The book shows the first category's sub-categories; another category's tab shows its own. A sub-category with
     * more than a page of recipes (25 here, 20 a page) offers "see all": its screen shows the first page and, scrolled
     * to its end, the next.
     */
    @Test
    fun recipeBookToSubCategoryRecipesPaged() {
        val catalogue = StubServer::class.java.getDeclaredField("catalogue").apply { isAccessible = true }.get(driver.server) as ObjectNode
        val recipes = catalogue["recipes"] as ArrayNode
        repeat(24) { recipes.add((recipes[0] as ObjectNode).deepCopy().put("_id", "r-omelet$it").put("name", "املت $it")) }
        val book = book()
        assertTrue(driver.screenText(book).toString(), driver.shows(book, "سریع و آسان"))
        driver.tapText(book.window.decorView, "غذای اصلی")
        assertTrue(driver.screenText(book).toString(), driver.shows(book, "سوپ و آش") && driver.shows(book, "عدسی"))
        driver.tapText(book.window.decorView, "صبحانه")
        val sub = driver.openFrom(book, "مشاهده همه")
        assertTrue(driver.screenText(sub).toString(), driver.shows(sub, "املت 18"))
        assertTrue(driver.screenText(sub).none { it == "املت 19" })
        val scroll = driver.shownViews(sub.window.decorView).filterIsInstance<NestedScrollView>().first()
        scroll.scrollTo(0, scroll.getChildAt(0).height) // the user's swipe to the list's end
        assertTrue(driver.screenText(sub).toString(), driver.shows(sub, "املت 23"))
    }

    /** The book shows the day's suggestion (the first category's first recipe); a tap on it opens that recipe. */
    @Test
    fun dailySuggestionOpensItsRecipe() {
        val detail = driver.openFrom(book(), "پیشنهاد امروز")
        assertTrue(driver.screenText(detail).toString(), driver.shows(detail, "صبحانه ساده با گوجه و تخم مرغ."))
    }

    /** A recipe with no ingredients (a tea added to the stand-in's catalogue), found by the search, opens and shows its description. */
    @Test
    fun recipeWithoutIngredientsOpens() {
        val catalogue = StubServer::class.java.getDeclaredField("catalogue").apply { isAccessible = true }.get(driver.server) as ObjectNode
        val recipes = catalogue["recipes"] as ArrayNode
        recipes.add((recipes[0] as ObjectNode).deepCopy().put("_id", "r-tea").put("name", "چای دم کرده").put("description", "چای تازه دم.").apply { putArray("ingredients") })
        val search = driver.openFrom(book(), "جستجوی دستور پخت")
        driver.shownViews(search.window.decorView).filterIsInstance<EditText>().single().setText("چای")
        val detail = driver.openFrom(search, "چای دم کرده")
        assertTrue(driver.screenText(detail).toString(), driver.shows(detail, "چای تازه دم."))
    }

    /** A recipe link that lost its id, opened by the system, says so and closes the screen (no recipe screen without a recipe). */
    @Test
    fun recipeLinkWithoutIdCloses() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://cookbook.example/deeplink/recipe")).setClass(app, RecipeDetailActivity::class.java)
        val screen = driver.launch(RecipeDetailActivity::class.java, link)
        driver.runUntil(1_000) { false }
        assertEquals("خطا. لطفا دوباره تلاش کنید", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /** The book's search bar opens the search: a name shows its recipe, a name with no match says so. */
    @Test
    fun searchRecipes() {
        val search = driver.openFrom(book(), "جستجوی دستور پخت")
        val input = driver.shownViews(search.window.decorView).filterIsInstance<EditText>().single()
        input.setText("املت")
        assertTrue(driver.screenText(search).toString(), driver.shows(search, "املت گوجه فرنگی"))
        input.setText("پیتزا")
        assertTrue(driver.screenText(search).toString(), driver.shows(search, "غذا مورد نظر پیدا نشد"))
    }

    /** The detail's bookmark marks the recipe on the server; the book's bookmarks screen lists it, and unmarking drops it. */
    @Test
    fun detailAndBookmark() {
        val detail = driver.recipeDetail(auth, "f-egg", "املت گوجه فرنگی")
        assertTrue(driver.screenText(detail).none { it == "لغو نشان" }) // one word shows, for the state
        driver.tapText(detail.window.decorView, "نشان کردن")
        assertTrue(driver.runUntil { "r-omelet" in driver.call("GET", "v2/bookmark", auth = auth) })
        assertTrue(driver.runUntil { driver.screenText(detail).none { it == "نشان کردن" } })
        val book = book()
        driver.tap(book.findViewById(ir.norrenix.diet.R.id.bookmark))
        val bookmarks = driver.follow(book)!!
        assertTrue(driver.screenText(bookmarks).toString(), driver.shows(bookmarks, "املت گوجه فرنگی"))
        driver.tapText(detail.window.decorView, "لغو نشان")
        assertTrue(driver.runUntil { "r-omelet" !in driver.call("GET", "v2/bookmark", auth = auth) })
    }

    /** Cooking: the detail's start shows the first step; "next" goes through the steps to the last page. */
    @Test
    fun cookStepByStep() {
        val detail = driver.recipeDetail(auth, "f-egg", "املت گوجه فرنگی")
        driver.tapText(detail.window.decorView, "شروع آشپزی")
        assertTrue(driver.screenText(detail).toString(), driver.shows(detail, "پیاز را خرد کنید و تفت دهید."))
        driver.tapText(detail.window.decorView, "مرحله بعد")
        assertTrue(driver.screenText(detail).toString(), driver.shows(detail, "گوجه را اضافه کنید تا آب آن کم شود."))
        repeat(2) { driver.tapText(detail.window.decorView, "مرحله بعد") }
        assertTrue(driver.screenText(detail).toString(), driver.shows(detail, "نوش جان!"))
    }

    /**
     * The video: the salad (main dishes, classic) has one. Its detail's video card opens the player, which fetches the
     * stand-in's clip and gets past loading with no error (there is no video decoder under Robolectric: no frame shows).
     */
    @Test
    fun watchRecipeVideo() {
        val book = book()
        driver.tapText(book.window.decorView, "غذای اصلی")
        val detail = driver.openFrom(book, "سالاد شیرازی")
        driver.runUntil(1_500) { false }
        driver.tapText(detail.window.decorView, "دیدن ویدیو")
        val player = driver.fragment<RecipeVideoPlayerFragment>(detail)
        assertTrue(driver.runUntil { driver.server.recorded("media").isNotEmpty() })
        assertTrue(driver.runUntil { player.viewModel.isLoading.value == false })
        assertEquals(false, player.viewModel.hasError.value)
        assertTrue(driver.screenText(detail).toString(), driver.screenText(detail).none { it == "تلاش دوباره" })
    }
}
