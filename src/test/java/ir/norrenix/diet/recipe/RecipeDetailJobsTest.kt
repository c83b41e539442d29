package ir.norrenix.diet.recipe

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.RadioOptionBinding
import app.recipe.foodunit.EditFoodUnitSheet
import app.recipe.foodunit.FoodUnitPickerSheet
import app.recipe.ingredient.AddRecipeFoodToShoppingListSheet
import app.sheet.FeedbackSheet
import app.sheet.FoodDetailSheet
import ingredientedit.IngredientEditBottomSheet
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
import org.robolectric.shadows.ShadowDialog

/** What the recipe detail offers beyond showing the recipe, reached from the recipe tab as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var auth: String

    @Before
    fun signIn() { auth = "Bearer " + driver.signIn(app).token }

    @After
    fun stop() = driver.stop()

    private fun omelet() = driver.recipeDetail(auth, "f-egg", "املت گوجه فرنگی")

    /** Plus and minus rescale the ingredients from the recipe's own servings (omelet: 3 eggs for 2). */
    @Test
    fun changeServings() {
        val screen = omelet()
        driver.tapText(screen.window.decorView, "+")
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "4.5"))
        repeat(2) { driver.tapText(screen.window.decorView, "−") }
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "1.5"))
    }

    /** On the nutrients tab, the unit: one cup of lentil soup (250 g at 90 kcal per 100 g) shows 225 kcal. */
    @Test
    fun changeIngredientUnit() {
        val screen = driver.recipeDetail(auth, "f-lentil", "عدسی")
        driver.tapText(screen.window.decorView, "ارزش غذایی")
        driver.tapText(screen.window.decorView, "در هر 100 گرم")
        val sheet = driver.fragment<EditFoodUnitSheet>(screen).requireView()
        driver.tapText(sheet, "گرم")
        driver.tapText(driver.fragment<FoodUnitPickerSheet>(screen).requireView(), "لیوان")
        driver.runUntil(500) { false }
        driver.shownViews(sheet).filterIsInstance<EditText>().single().setText("1")
        driver.tapText(sheet, "تایید")
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "لیوان (250"))
        assertTrue(driver.screenText(screen).toString(), driver.shows(screen, "225"))
    }

    /** The ingredients the kitchen lacks (not the egg it holds) go to the shopping list, an amount set on one of them. */
    @Test
    fun addMissingIngredientsToShoppingList() {
        val screen = omelet()
        driver.tapText(screen.window.decorView, "افزودن به لیست خرید")
        val sheet = driver.fragment<AddRecipeFoodToShoppingListSheet>(screen)
        assertTrue(driver.runUntil { sheet.binding!!.recyclerView.childCount == 3 })
        driver.tap(DataBindingUtil.getBinding<RadioOptionBinding>(sheet.binding!!.recyclerView.getChildAt(1))!!.subtitleText) // the tomato's amount
        val edit = driver.fragment<IngredientEditBottomSheet>(screen).requireView()
        driver.shownViews(edit).filterIsInstance<EditText>().first { it.id == ir.norrenix.diet.R.id.editTextAmount }.setText("4")
        driver.tapText(edit, "تایید")
        driver.runUntil(500) { false }
        driver.tapText(sheet.requireView(), "افزودن به لیست خرید")
        assertTrue(driver.runUntil { "f-onion" in driver.call("GET", "v2/shoppingList", auth = auth) })
        val list = driver.call("GET", "v2/shoppingList", auth = auth)
        assertTrue(list, "\"amount\":4" in list && "f-tomato" in list && "f-egg" !in list)
    }

    /** The detail's menu: "report a problem" opens the feedback sheet, whose text goes to the server with the recipe. */
    @Test
    fun sendFeedback() {
        val screen = omelet()
        driver.tapText(screen.window.decorView, "بیشتر")
        driver.tapText(driver.fragment<FoodDetailSheet>(screen).requireView(), "گزارش مشکل")
        val feedback = driver.fragment<FeedbackSheet>(screen).requireView()
        sendsTheReport(feedback)
    }

    /** Writes a report in the feedback sheet [feedback] and sends it: the server gets it with the recipe's id. */
    private fun sendsTheReport(feedback: View) {
        driver.shownViews(feedback).filterIsInstance<EditText>().single().setText("نمک ندارد")
        driver.tapText(feedback, "ارسال")
        assertTrue(driver.runUntil { driver.server.recorded("feedback").isNotEmpty() })
        val sent = driver.server.recorded("feedback")[0].toString()
        assertTrue(sent, "نمک ندارد" in sent && "r-omelet" in sent)
    }

    /** The feedback sheet rebuilt after a rotation still sends its report with the recipe. */
    @Test
    fun feedbackSheetKeepsItsRecipeThroughARotation() {
        val screen = omelet()
        driver.tapText(screen.window.decorView, "بیشتر")
        driver.tapText(driver.fragment<FoodDetailSheet>(screen).requireView(), "گزارش مشکل")
        driver.fragment<FeedbackSheet>(screen)
        screen.recreate()
        assertTrue(driver.runUntil(3_000) { ShadowDialog.getLatestDialog().let { it is FeedbackSheet.FeedbackSheetDialog && it.isShowing } })
        val feedback = ShadowDialog.getLatestDialog().window!!.decorView
        sendsTheReport(feedback)
    }
    /** The detail's menu sheet rebuilt after a rotation still shows the recipe's name. */
    @Test
    fun detailSheetKeepsItsNameThroughARotation() {
        val screen = omelet()
        driver.tapText(screen.window.decorView, "بیشتر")
        val sheet = driver.fragment<FoodDetailSheet>(screen).requireView()
        assertTrue(driver.runUntil { "املت گوجه فرنگی" in driver.screenText(sheet) })
        screen.recreate()
        assertTrue(driver.runUntil(3_000) { ShadowDialog.getLatestDialog().let { it is FoodDetailSheet.FoodDetailSheetDialog && it.isShowing } })
        val rebuilt = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(driver.screenText(rebuilt).toString(), driver.runUntil { "املت گوجه فرنگی" in driver.screenText(rebuilt) })
    }


    /** The detail's menu: "share" sends the recipe's link. */
    @Test
    fun shareRecipeLink() {
        val screen = omelet()
        driver.tapText(screen.window.decorView, "بیشتر")
        driver.tapText(driver.fragment<FoodDetailSheet>(screen).requireView(), "اشتراک گذاری")
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "https://cookbook.example/deeplink/recipe?id=r-omelet" in text)
    }

    /** The last cooking step's bookmark marks the recipe. */
    @Test
    fun bookmarkFromLastCookingStep() {
        val screen = omelet()
        driver.tapText(screen.window.decorView, "شروع آشپزی")
        repeat(3) { driver.tapText(screen.window.decorView, "مرحله بعد") }
        driver.tapText(screen.window.decorView, "نشان کردن")
        assertTrue(driver.runUntil { "r-omelet" in driver.call("GET", "v2/bookmark", auth = auth) })
    }
}
