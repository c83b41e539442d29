package ir.norrenix.diet.coach

import android.widget.Spinner
import app.addfood.AddFoodBottomSheet
import app.foodlog.selectmeal.SelectMealFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity
import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Food logging from the meal screen's add-food hub, from the launcher at phone size. */
@RunWith(RobolectricTestRunner::class)
class MealFoodLogJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    private val notFound = "غذا را پیدا نکردید؟ نام دیگری را جستجو کنید"

    /** Breakfast's hub, its search tapped and [query] typed: the search page once results show. */
    private fun search(d: Diary, query: String): Pair<AddFoodActivity, SearchFoodFragment> {
        val hub = driver.openHub(driver.openMeal(d, "صبحانه"))
        driver.tapText(hub.window.decorView, "جستجوی غذا")
        val search = driver.fragment<SearchFoodFragment>(hub)
        search.binding!!.searchInput.setText(query)
        assertTrue(driver.runUntil { !search.viewModel.searchResults.value.isNullOrEmpty() })
        return hub to search
    }

    /** A result tapped and [amount] typed in its sheet: the sheet once its food's details came from the server. */
    private fun pick(hub: AddFoodActivity, name: String, amount: String): AddFoodBottomSheet {
        assertTrue(driver.shows(hub, name))
        driver.tapText(hub.window.decorView, name)
        val sheet = driver.fragment<AddFoodBottomSheet>(hub)
        assertTrue(driver.runUntil { sheet.viewModel.food.value != null })
        sheet.binding!!.root.editTexts().first().setText(amount)
        return sheet
    }

    /**
     * Search "نان" (server search; foods without a recipe are listed), pick the bread, type 2 slices: the sheet shows
     * their calories; add, tick breakfast in the meal picker (Persian names) and confirm: the server holds the bread
     * logged to breakfast, the sheet closes and the bread is a recent food of breakfast, under the page's title (the
     * found foods show neither title nor hint). «زززز» lists no food, under the hint; the bread's delete removes it,
     * the back control, at the page's top, leaves the page, and the page reopened lists the bread no more.
     */
    @Test
    fun searchAndLogFood_recentFoods() {
        val d = driver.startDiary(app)
        val (hub, search) = search(d, "نان")
        assertTrue("a label over the found foods in ${driver.screenText(search.requireView())}", driver.screenText(search.requireView()).none { it == notFound || it == "غذاهای اخیر" })
        val sheet = pick(hub, "نان سنگک", "2")
        assertTrue(driver.runUntil { sheet.viewModel.note.value == "162 کالری (60 گرم)" })
        driver.tap(sheet.binding!!.addButton)
        val picker = driver.fragment<SelectMealFragment>(hub).requireView()
        assertTrue(driver.screenText(picker).containsAll(listOf("صبحانه", "ناهار", "شام")))
        driver.tapText(picker, "صبحانه")
        driver.tapText(picker, "تایید")
        assertTrue(driver.runUntil { driver.get("v2/foodlog", d.token)["foodLog"].size() == 1 })
        val log = driver.get("v2/foodlog", d.token)["foodLog"].single()
        assertEquals(listOf("f-bread", "breakfast"), listOf(log["food"].asText(), log["meal"].asText()))
        assertTrue(driver.runUntil { !sheet.isAdded })
        search.binding!!.searchInput.setText("")
        driver.runUntil(1_000)  // the cleared field's query, 400 ms on
        assertEquals(listOf("نان سنگک"), search.adapter.items.map { it.recentlyFoodEntity?.foodName })
        assertTrue(driver.shows(hub, "نان سنگک"))
        assertTrue("no title over the recent foods in ${driver.screenText(hub)}", driver.screenText(hub).contains("غذاهای اخیر"))
        search.binding!!.searchInput.setText("زززز")
        driver.runUntil(1_500)  // the query, 400 ms on, and its answer
        assertEquals("no match", listOf("افزودن به صبحانه", "زززز", notFound), driver.screenText(search.requireView()))
        search.binding!!.searchInput.setText("")
        assertTrue(driver.shows(hub, "نان سنگک"))
        driver.tap(search.binding!!.resultsList.row(0).itemView.findViewById(R.id.delete))
        assertTrue("the deleted food in ${driver.screenText(hub)}", driver.runUntil { driver.screenText(hub).none { "نان سنگک" in it } })
        fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertEquals("the back control's top, against the page's", top(search.requireView()), top(search.binding!!.searchIcon))
        driver.tap(search.binding!!.searchIcon)
        assertTrue(driver.runUntil { !search.isAdded })
        driver.tapText(hub.window.decorView, "جستجوی غذا")
        val again = driver.fragment<SearchFoodFragment>(hub).requireView().also { driver.runUntil(1_000) }
        assertTrue("the deleted food, reopened, in ${driver.screenText(again)}", driver.screenText(again).none { "نان سنگک" in it })
    }

    /** The server gone, a typed search shows the failure's message. */
    @Test
    fun aFailedSearchShowsItsMessage() {
        val hub = driver.openHub(driver.openMeal(driver.startDiary(app), "صبحانه"))
        driver.tapText(hub.window.decorView, "جستجوی غذا")
        val search = driver.fragment<SearchFoodFragment>(hub)
        driver.stop()
        search.binding!!.searchInput.setText("نان")
        assertTrue("toast: ${ShadowToast.getTextOfLatestToast()}", driver.runUntil { ShadowToast.getTextOfLatestToast() == "خطا در بر قراری ارتباط لطفا دوباره تلاش کنید" })
    }

    /** Logging cheese, the unit picked in the sheet's unit list (grams instead of spoons) sets what the amount counts. */
    @Test
    fun pickAUnitWhileLogging() {
        val d = driver.startDiary(app)
        val (hub, _) = search(d, "پنیر")
        val sheet = pick(hub, "پنیر سفید", "100")
        val units = sheet.binding!!.root.findViewById<Spinner>(R.id.spinner)
        assertTrue(driver.runUntil { units.adapter != null })
        assertEquals(1, (0 until units.adapter.count).count { units.adapter.getItem(it) == "گرم" })
        driver.tap(units)
        units.setSelection((0 until units.adapter.count).first { units.adapter.getItem(it) == "گرم" })  // picked in its list
        assertTrue(driver.runUntil { sheet.viewModel.note.value?.endsWith("کالری") == true && "گرم" !in sheet.viewModel.note.value!! })
    }
}
