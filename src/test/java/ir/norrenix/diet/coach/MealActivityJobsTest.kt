package ir.norrenix.diet.coach

import android.widget.TextView
import app.callbacks2.QuickAddFoodLogEditSheet
import app.food.navigation.FoodFactsSheet
import app.food.navigation.MealFoodFactsSheet
import app.foodlog.edit.EditFoodLogFragment
import diet.packagedetail.SelectedPackageDetailFragment
import foodlog.quickadd.QuickAddBottomSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.searchpackage.SearchPackageFragment

/** The meal screen as the coach tab's meal row opens it, from the launcher at phone size. */
@RunWith(RobolectricTestRunner::class)
class MealActivityJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    private fun logs(token: String) = driver.get("v2/foodlog", token)["foodLog"]

    private fun confirm() = driver.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "بله")

    /** Quick add from the lunch's add-food hub: 350 kcal of soup go to the server and the meal lists them; its row edits (PATCH) and deletes it. */
    @Test
    fun quickAddThenEditAndDelete() {
        val d = driver.startDiary(app)
        val meal = driver.openMeal(d, "ناهار")
        val hub = driver.openHub(meal)
        driver.tapText(hub.window.decorView, "افزودن سریع کالری")
        val sheet = driver.fragment<QuickAddBottomSheet>(hub)
        sheet.binding!!.quantityInput.setText("سوپ")
        sheet.binding!!.foodNameInput.setText("350")
        assertTrue(driver.runUntil { sheet.binding!!.submitButton.isEnabled })  // once calories are typed
        driver.tap(sheet.binding!!.submitButton)
        assertTrue(driver.runUntil { logs(d.token).size() == 1 })
        assertEquals(listOf(350, "lunch"), logs(d.token)[0].let { listOf(it["calorie"].asInt(), it["meal"].asText()) })
        driver.tap(driver.fragment<ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment>(hub).binding!!.back)
        returnResult(hub, meal)
        assertTrue(driver.shows(meal, "سوپ"))

        driver.runUntil(1_000) { false }  // the scroll to the foods comes 500 ms after they load
        driver.tapText(meal.window.decorView, "سوپ")
        val edit = driver.fragment<QuickAddFoodLogEditSheet>(meal)
        assertTrue(driver.screenText(edit.requireView()).containsAll(listOf("سوپ", "350")))
        edit.binding!!.quantityInput.setText("400")
        driver.tap(edit.binding!!.saveButton)
        assertTrue(driver.runUntil { logs(d.token)[0]["calorie"].asInt() == 400 })
        driver.runUntil(1_000) { false }
        driver.tapText(meal.window.decorView, "سوپ")
        driver.tapText(driver.fragment<QuickAddFoodLogEditSheet>(meal).requireView(), "حذف")
        assertTrue(driver.runUntil { logs(d.token).size() == 0 })
        assertTrue(driver.runUntil { "سوپ" !in driver.screenText(meal) })
    }

    /** Bread logged for lunch (synced): the meal shows it with the meal's total; its row's sheet edits the amount (PATCH, totals follow), then deletes it. */
    @Test
    fun seeEditAndDeleteLoggedFood() {
        val d = driver.startDiary(app) { driver.logBread(it) }
        val meal = driver.openMeal(d, "ناهار")
        assertTrue(driver.shows(meal, "نان سنگک"))
        assertEquals(2, driver.screenText(meal).count { it == "162 کالری" })  // the row and the meal's total
        driver.runUntil(1_000) { false }  // the scroll to the foods comes 500 ms after they load
        driver.tapText(meal.window.decorView, "نان سنگک")
        val edit = driver.fragment<EditFoodLogFragment>(meal)
        assertTrue(driver.screenText(edit.requireView()).contains("162 کالری (60 گرم)"))
        edit.binding!!.amountInput.setText("3")
        driver.tapText(edit.requireView(), "تایید")
        assertTrue(driver.runUntil { logs(d.token)[0]["amount"].asDouble() == 3.0 })
        assertTrue(driver.shows(meal, "243 کالری"))
        driver.runUntil(1_000) { false }
        driver.tapText(meal.window.decorView, "نان سنگک")
        driver.tapText(driver.fragment<EditFoodLogFragment>(meal).requireView(), "حذف")
        assertTrue(driver.runUntil { logs(d.token).size() == 0 })
        assertTrue(driver.runUntil { "نان سنگک" !in driver.screenText(meal) })
    }

    /** With a diet: breakfast's "log all" and its confirmation log every planned food; the button then takes the package back and its logs go. */
    @Test
    fun logAllPlannedPackageFoods() {
        val d = driver.startDiary(app, diet = true)
        val meal = driver.openMeal(d, "صبحانه")
        assertTrue(driver.runUntil { meal.viewModel.dietMeal.value != null })
        val planned = meal.viewModel.dietMeal.value!!.foods!!.map { it.id }
        driver.runUntil(1_000) { false }  // the scroll to the foods comes 500 ms after they load
        driver.tapText(meal.window.decorView, "ثبت همه‌ی غذاهای بسته")
        confirm()
        assertTrue(driver.runUntil { logs(d.token).size() == planned.size })
        assertEquals(planned.toSet(), logs(d.token).map { it["food"].asText() }.toSet())
        assertTrue(driver.runUntil { meal.foodAdapter.itemCount == planned.size })
        driver.runUntil(1_000) { false }  // the scroll to the foods comes 500 ms after they load
        driver.tapText(meal.window.decorView, "حذف بسته از وعده")
        confirm()
        assertTrue(driver.runUntil { logs(d.token).size() == 0 })
        assertTrue(driver.runUntil { meal.foodAdapter.itemCount == 0 })
    }

    /**
     * A diet day's lunch (bread logged too): the planned package's and a logged food's nutrients show; a planned food
     * opens its recipe; a suggested package replaces the meal's foods (server and screen).
     */
    @Test
    fun plannedLunch_nutrientsRecipeAndPackageChange() {
        val d = driver.startDiary(app, diet = true) { driver.logBread(it) }
        val meal = driver.openMeal(d, "ناهار")
        assertTrue(driver.runUntil { meal.viewModel.dietMeal.value != null && meal.foodAdapter.itemCount == 1 })
        fun shownSheet(sheet: androidx.fragment.app.DialogFragment): List<String> =
            driver.screenText(sheet.requireView()).also { sheet.dismiss(); driver.runUntil(500) }

        driver.runUntil(1_000) { false }  // the scroll to the foods comes 500 ms after they load
        driver.tap(driver.reveal(meal.binding!!.headerLayout.infoButton))
        assertTrue(shownSheet(driver.fragment<MealFoodFactsSheet>(meal)).containsAll(listOf("کالری", "پروتئین", "کربوهیدرات")))
        driver.tapText(meal.window.decorView, "نان سنگک")
        driver.tap(driver.fragment<EditFoodLogFragment>(meal).binding!!.titleText)
        assertTrue(shownSheet(driver.fragment<FoodFactsSheet>(meal)).containsAll(listOf("نان سنگک", "162 کالری")))
        driver.fragment<EditFoodLogFragment>(meal).dismiss()

        driver.tapText(meal.window.decorView, "1 لیوان")  // the salad's amount, blue: it has a recipe
        val recipe = shadowOf(meal).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, recipe.component!!.className)
        assertEquals("r-salad", recipe.getStringExtra("id"))

        fun served() = driver.get("v2/diet/list", d.token)["diets"].single { !it["isCanceled"].asBoolean() }["days"][0]["meals"]
            .single { it["meal"].asText() == "lunch" }["foods"].map { it["food"].asText() }
        val before = served()
        driver.tapText(meal.window.decorView, "تغییر بسته")
        val packages = driver.shownViews(driver.fragment<SearchPackageFragment>(meal).requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        assertTrue(driver.runUntil(5_000) { packages.childCount > 0 })
        driver.tap(packages.getChildAt(0))
        driver.tap(driver.fragment<SelectedPackageDetailFragment>(meal).requireView().findViewById(R.id.submit))
        assertTrue(driver.runUntil { served() != before })
        assertTrue(driver.runUntil { meal.viewModel.dietMeal.value!!.foods!!.map { it.id } == served() })
        assertTrue(shadowOf(meal).resultIntent.getBooleanExtra("refreshPlan", false))
    }

    /** The meal screen's back icon leaves it, on a meal with foods once the screen has scrolled down to them. */
    @Test
    fun backIconLeavesTheMeal() {
        val meal = driver.openMeal(driver.startDiary(app, diet = true) { driver.logBread(it) }, "ناهار")
        assertTrue(driver.runUntil { meal.viewModel.dietMeal.value != null && meal.foodAdapter.itemCount == 1 })
        driver.runUntil(1_000)  // the scroll to the foods comes 500 ms after they load
        driver.tap(meal.binding!!.logoImage)
        assertTrue(meal.isFinishing)
    }

    /** Without a diet the meal screen's diet card leaves for the plan tab's diet programs, as the coach's does. */
    @Test
    fun noDietCardGoesToDietPrograms() {
        val d = driver.startDiary(app)
        val meal = driver.openMeal(d, "شام")
        driver.tapText(meal.window.decorView, "ساخت رژیم")
        assertTrue(meal.isFinishing)
        returnResult(meal, d.main)
        val plan = driver.fragment<app.fragment3.PlanFragment>(d.main)
        assertEquals(R.id.navigation_plan, d.main.binding.navigationTab.selectedItemId)
        assertEquals(0, plan.binding!!.viewPager.currentItem)
    }
}
