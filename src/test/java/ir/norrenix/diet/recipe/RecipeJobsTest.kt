package ir.norrenix.diet.recipe

import android.content.Intent
import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.recipe.view.search.RecipeSearchActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recipe.search.RecipeSearchFragment
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerFragmentBinding
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment
import app.tribune.hilt.RecipeHomeFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookActivity

/** §2.16: the recipe screens as a signed-in user, against the stand-in server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class RecipeJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var auth: String

    @Before
    fun signIn() { auth = "Bearer " + driver.signIn(app).token }

    @After
    fun stop() = driver.stop()

    /** Typing a name in the search shows the matching recipes. */
    @Test
    fun searchRecipes() {
        val screen = driver.launch(RecipeSearchActivity::class.java)
        driver.fragment<RecipeSearchFragment>(screen).binding!!.searchInput.setText("املت")
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "املت گوجه فرنگی"))
    }

    /** The detail shows the recipe; the heart bookmarks it, and the bookmarks screen lists it. */
    @Test
    fun detailAndBookmark() {
        val screen = driver.launch(RecipeDetailActivity::class.java, Intent(app, RecipeDetailActivity::class.java)
            .putExtra("id", "r-omelet").putExtra("image", "").putExtra("name", "املت گوجه فرنگی"))
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "صبحانه ساده با گوجه و تخم مرغ."))
        val detail = driver.fragment<RecipeDetail2Fragment>(screen)
        detail.binding!!.cardView8.performClick()
        assertTrue(driver.runUntil { "r-omelet" in driver.call("GET", "v2/bookmark", auth = auth) })
        val bookmarks = driver.launch(RecipeBookmarkActivity::class.java)
        assertTrue(driver.screenText(bookmarks).toString(), driver.shows(bookmarks, "املت گوجه فرنگی"))
    }

    /** The recipe tab suggests the recipes the kitchen's foods go into; a suggestion opens its detail. */
    @Test
    fun recipeTabSuggestsFromKitchen() {
        driver.call("POST", "v2/kitchen", "{\"food\":\"f-egg\",\"amount\":3,\"unit\":\"u-unit\"}", auth)
        val main = driver.launch(MainActivity::class.java)
        main.binding.navigationTab.findViewById<android.view.View>(R.id.navigation_recipe).performClick()
        driver.fragment<RecipeHomeFragment>(main)
        assertTrue(driver.screenText(main).toString(), driver.shows(main, "املت گوجه فرنگی"))
        assertTrue(driver.clickText(main.window.decorView, "املت گوجه فرنگی"))
        val detail = driver.follow(main)
        assertTrue(detail is RecipeDetailActivity)
    }

    /** The recipe book lists the first category's sub-categories; a sub-category's "all" opens its recipes. */
    @Test
    fun recipeBookToSubCategoryRecipes() {
        val book = driver.launch(RecipeBookActivity::class.java)
        val list = driver.fragment<RecipeBookFragment>(book).binding!!.booksList
        assertTrue(driver.screenText(book).toString(), driver.shows(book, "سریع و آسان"))
        DataBindingUtil.getBinding<RecyclerFragmentBinding>(list.getChildAt(0))!!.emptyText.performClick()
        val sub = driver.follow(book)!!
        assertTrue(driver.screenText(sub).toString(), driver.shows(sub, "املت گوجه فرنگی"))
    }

    /** Cooking: the detail's start opens the steps, the first one shown. */
    @Test
    fun cookStepByStep() {
        val screen = driver.launch(RecipeDetailActivity::class.java, Intent(app, RecipeDetailActivity::class.java)
            .putExtra("id", "r-omelet").putExtra("image", "").putExtra("name", "املت گوجه فرنگی"))
        assertTrue(driver.shows(screen, "صبحانه ساده با گوجه و تخم مرغ."))
        driver.runUntil(1_500) { false } // the start card drops taps within its interval after the clock's start
        driver.fragment<RecipeDetail2Fragment>(screen).binding!!.materialCard1.performClick()
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "پیاز را خرد کنید و تفت دهید."))
    }
}
