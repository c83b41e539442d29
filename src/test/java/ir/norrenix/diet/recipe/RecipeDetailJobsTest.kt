package ir.norrenix.diet.recipe

import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.databinding.RadioOptionBinding
import app.recipe.cooking.CookingFragment
import app.recipe.foodunit.EditFoodUnitSheet
import app.recipe.foodunit.FoodUnitPickerSheet
import app.recipe.ingredient.AddRecipeFoodToShoppingListSheet
import app.sheet.FeedbackSheet
import app.sheet.FoodDetailSheet
import com.google.android.material.textfield.TextInputEditText
import ingredientedit.IngredientEditBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingFragment
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** §2.16: what the recipe detail offers beyond showing the recipe, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var auth: String

    @Before
    fun signIn() { auth = "Bearer " + driver.signIn(app).token }

    @After
    fun stop() = driver.stop()

    private fun detail(id: String, name: String, shown: String): RecipeDetailActivity {
        val screen = driver.launch(RecipeDetailActivity::class.java, Intent(app, RecipeDetailActivity::class.java)
            .putExtra("id", id).putExtra("image", "").putExtra("name", name))
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, shown))
        driver.runUntil(1_500) { false } // the detail's cards drop taps within their interval after the clock's start
        return screen
    }

    /** Plus and minus rescale the ingredients from the recipe's own servings (omelet: 3 eggs for 2). */
    @Test
    fun changeServings() {
        val screen = detail("r-omelet", "املت گوجه فرنگی", "صبحانه ساده با گوجه و تخم مرغ.")
        val fragment = driver.fragment<RecipeDetail2Fragment>(screen)
        val binding = fragment.binding!!
        binding.cardView6.performClick()
        assertTrue(driver.screenText(screen).toString() + fragment.fragmentViewModel.customServingCount.value, driver.shows(screen, "4.5"))
        binding.cardView4.performClick(); binding.cardView4.performClick()
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "1.5"))
    }

    /** The nutrients' unit: one cup of lentil soup (250 g at 90 kcal per 100 g) shows 225 kcal. */
    @Test
    fun changeIngredientUnit() {
        val screen = detail("r-adasi", "عدسی", "عدسی گرم و مقوی.")
        driver.fragment<RecipeDetail2Fragment>(screen).binding!!.linearContainer.performClick()
        val sheet = driver.fragment<EditFoodUnitSheet>(screen)
        sheet.requireView().findViewById<android.view.View>(R.id.foodFactUnit).performClick()
        val picker = driver.fragment<FoodUnitPickerSheet>(screen)
        assertTrue(driver.clickText(picker.requireView(), "لیوان"))
        driver.runUntil(500) { false }
        sheet.requireView().findViewById<TextInputEditText>(R.id.editText).setText("1")
        sheet.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        assertTrue(driver.screenText(screen).toString() + sheet.selectedUnitId, driver.shows(screen, "لیوان (250"))
    }

    /** The missing ingredients go to the shopping list, an amount set on one of them. */
    @Test
    fun addMissingIngredientsToShoppingList() {
        val screen = detail("r-omelet", "املت گوجه فرنگی", "صبحانه ساده با گوجه و تخم مرغ.")
        driver.fragment<RecipeDetail2Fragment>(screen).binding!!.materialCard2.performClick()
        val sheet = driver.fragment<AddRecipeFoodToShoppingListSheet>(screen)
        assertTrue(driver.runUntil { sheet.binding!!.recyclerView.childCount == 3 })
        DataBindingUtil.getBinding<RadioOptionBinding>(sheet.binding!!.recyclerView.getChildAt(0))!!.subtitleText.performClick()
        val edit = driver.fragment<IngredientEditBottomSheet>(screen)
        edit.requireView().findViewById<TextInputEditText>(R.id.editTextAmount).setText("4")
        edit.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        driver.runUntil(500) { false }
        sheet.binding!!.cardView.performClick()
        assertTrue(driver.runUntil { "f-onion" in driver.call("GET", "v2/shoppingList", auth = auth) })
        val list = driver.call("GET", "v2/shoppingList", auth = auth)
        assertTrue(list, "\"amount\":4" in list && "f-egg" in list && "f-tomato" in list)
    }

    /** The detail's menu: "report a problem" opens the feedback sheet, whose text goes to the server with the recipe. */
    @Test
    fun sendFeedback() {
        val screen = detail("r-omelet", "املت گوجه فرنگی", "صبحانه ساده با گوجه و تخم مرغ.")
        driver.fragment<RecipeDetail2Fragment>(screen).binding!!.cardView7.performClick()
        driver.fragment<FoodDetailSheet>(screen).binding!!.headerLayout.performClick()
        val feedback = driver.fragment<FeedbackSheet>(screen)
        feedback.binding!!.feedbackInput.setText("نمک ندارد")
        feedback.binding!!.submitButton.performClick()
        assertTrue(driver.runUntil { driver.server.recorded("feedback").isNotEmpty() })
        val sent = driver.server.recorded("feedback")[0].toString()
        assertTrue(sent, "نمک ندارد" in sent && "r-omelet" in sent)
    }

    /** The detail's menu: "share" sends the recipe's link. */
    @Test
    fun shareRecipeLink() {
        val screen = detail("r-omelet", "املت گوجه فرنگی", "صبحانه ساده با گوجه و تخم مرغ.")
        driver.fragment<RecipeDetail2Fragment>(screen).binding!!.cardView7.performClick()
        driver.fragment<FoodDetailSheet>(screen).binding!!.footerLayout.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "https://cookbook.example/deeplink/recipe?id=r-omelet" in text)
    }

    /** The last cooking step's heart bookmarks the recipe. */
    @Test
    fun bookmarkFromLastCookingStep() {
        val screen = detail("r-omelet", "املت گوجه فرنگی", "صبحانه ساده با گوجه و تخم مرغ.")
        driver.fragment<RecipeDetail2Fragment>(screen).binding!!.materialCard1.performClick()
        driver.fragment<RecipeCookingFragment>(screen).binding!!.viewPager.currentItem = 3
        driver.fragment<CookingFragment>(screen).binding!!.firstStepLayout.performClick()
        assertTrue(driver.runUntil { "r-omelet" in driver.call("GET", "v2/bookmark", auth = auth) })
    }
}
