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
}
