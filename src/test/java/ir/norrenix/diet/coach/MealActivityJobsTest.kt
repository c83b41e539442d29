package ir.norrenix.diet.coach

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.QuickAddFoodLogEditSheet
import app.food.navigation.FoodFactsSheet
import app.food.navigation.MealFoodFactsSheet
import app.ui.listeners2.VelneNexAdapter
import diet.packagedetail.SelectedPackageDetailFragment
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ui.searchpackage.SearchPackageFragment
import app.foodlog.edit.EditFoodLogFragment
import foodlog.quickadd.QuickAddBottomSheet
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity
import ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment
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
import coach.CoachFragment
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.splash.SplashActivity

/** The meal screen (jobs.md 2.4) as the coach tab's meal row opens it, for a signed-in user without a diet. */
@RunWith(RobolectricTestRunner::class)
class MealActivityJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @After
    fun stop() = driver.stop()

    private fun meal(): MealActivity {
        token = driver.signIn(app).token!!
        return driver.launch(MealActivity::class.java, Intent(app, MealActivity::class.java).putExtra("hasDiet", false)
            .putExtra("meal", "lunch").putExtra("persianMeal", "ناهار").putExtra("date", System.currentTimeMillis()))
            .also { driver.runUntil(2_000) { false } }
    }

    private fun logs() = driver.get("v2/foodlog", token)["foodLog"]

    /** Quick add from the add-food hub (the meal's add button opens it): 350 kcal go to the server and the meal lists them. */
    @Test
    fun quickAddThenEditAndDelete() {
        val meal = meal()
        meal.binding!!.includedToolbar.container.performClick()
        val hubIntent = shadowOf(meal).peekNextStartedActivityForResult().intent
        val hub = driver.follow(meal) as AddFoodActivity
        // The hub drops taps within a second of the clock's start (elapsedRealtime).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        driver.fragment<AddFoodFragment>(hub).binding!!.quickAddContainer.performClick()
        val sheet = driver.fragment<QuickAddBottomSheet>(hub)
        // The first field takes the calories, the second the title.
        sheet.binding!!.foodNameInput.setText("350")
        sheet.binding!!.quantityInput.setText("سوپ")
        sheet.binding!!.submitButton.performClick()
        assertTrue(driver.runUntil { logs().size() == 1 })
        assertEquals(350, logs()[0]["calorie"].asInt())
        // Back on the meal screen with the hub's answer.
        assertTrue(driver.runUntil { shadowOf(hub).resultCode == android.app.Activity.RESULT_OK })
        shadowOf(meal).receiveResult(hubIntent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        assertTrue(driver.shows(meal, "سوپ"))
        assertEquals(2, driver.screenText(meal).count { it == "350 کالری" })

        meal.binding!!.lunchList.row(0).itemView.performClick()
        val edit = driver.fragment<QuickAddFoodLogEditSheet>(meal)
        assertTrue(driver.screenText(edit.requireView()).containsAll(listOf("سوپ", "350")))
        edit.binding!!.quantityInput.setText("400")
        edit.binding!!.saveButton.performClick()
        assertTrue(driver.runUntil { logs()[0]["calorie"].asInt() == 400 })

        meal.binding!!.lunchList.row(0).itemView.performClick()
        driver.fragment<QuickAddFoodLogEditSheet>(meal).binding!!.submitButton.performClick()
        assertTrue(driver.runUntil { logs().size() == 0 })
        assertTrue(driver.runUntil { meal.foodAdapter.itemCount == 0 })
    }

    /**
     * A food logged for lunch (synced to the phone) opens from the coach's lunch row and shows with the meal's totals;
     * its row's sheet edits the amount (PATCH, totals follow), then deletes it (server and list).
     */
    @Test
    fun seeAndDeleteLoggedFood() {
        token = driver.signIn(app).token!!
        driver.call("POST", "v2/foodlog", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\",\"meal\":\"lunch\",\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val main = driver.launch(ir.norrenix.diet.main.mainActivity.view.MainActivity::class.java)
        val coach = driver.fragment<coach.CoachFragment>(main)
        driver.runUntil { coach.binding!!.recyclerView.isShown }
        coach.binding!!.recyclerView.row(2).itemView.performClick()
        val meal = driver.follow(main) as MealActivity
        assertTrue(driver.shows(meal, "نان سنگک"))
        assertEquals(2, driver.screenText(meal).count { it == "162 کالری" })  // the row and the meal's total
        meal.binding!!.lunchList.row(0).itemView.performClick()
        val edit = driver.fragment<EditFoodLogFragment>(meal)
        assertTrue(driver.screenText(edit.requireView()).contains("162 کالری (60 گرم)"))
        edit.binding!!.amountInput.setText("3")
        edit.binding!!.saveButton.performClick()
        assertTrue(driver.runUntil { logs()[0]["amount"].asDouble() == 3.0 })
        assertTrue(driver.shows(meal, "243 کالری"))
        meal.binding!!.lunchList.row(0).itemView.performClick()
        driver.fragment<EditFoodLogFragment>(meal).binding!!.deleteButton.performClick()
        assertTrue(driver.runUntil { logs().size() == 0 })
        assertTrue(driver.runUntil { meal.foodAdapter.itemCount == 0 })
    }

    /**
     * With an active diet (generated on the server, synced by the splash), the coach's breakfast row opens the meal
     * with its planned package; "log all" and its confirmation log every package food (server) and list them;
     * the same button then takes the package back and its logs are deleted.
     */
    @Test
    fun logAllPlannedPackageFoods() {
        token = driver.signIn(app).token!!
        driver.call("POST", "v2/diet/generate", "{\"dietTypeId\":\"dt-personal\",\"goal\":\"lose\"}", "Bearer $token")
        val main = driver.follow(driver.launch(SplashActivity::class.java), 20_000) as MainActivity
        val coach = driver.fragment<CoachFragment>(main)
        driver.runUntil { coach.binding!!.recyclerView.isShown }
        coach.binding!!.recyclerView.row(0).itemView.performClick()
        val meal = driver.follow(main) as MealActivity
        driver.runUntil { meal.viewModel.dietMeal.value != null }
        val planned = meal.viewModel.dietMeal.value!!.foods!!.map { it.id }
        meal.binding!!.headerLayout.primaryButton.performClick()
        assertTrue(driver.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "بله"))
        assertTrue(driver.runUntil { logs().size() == planned.size })
        assertEquals(planned.toSet(), logs().map { it["food"].asText() }.toSet())
        assertTrue(driver.runUntil { meal.foodAdapter.itemCount == planned.size })
        // Tapped again, the eaten package is taken back: its logs go.
        meal.binding!!.headerLayout.primaryButton.performClick()
        assertTrue(driver.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "بله"))
        assertTrue(driver.runUntil { logs().size() == 0 })
        assertTrue(driver.runUntil { meal.foodAdapter.itemCount == 0 })
    }

    /**
     * The coach's lunch row of a diet day (bread logged too): the planned package's and a logged food's nutrients
     * show; a planned food opens its recipe; a suggested package replaces the meal's foods.
     */
    @Test
    fun plannedLunch_nutrientsRecipeAndPackageChange() {
        token = driver.signIn(app).token!!
        driver.call("POST", "v2/diet/generate", "{\"dietTypeId\":\"dt-personal\",\"goal\":\"lose\"}", "Bearer $token")
        driver.call("POST", "v2/foodlog", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\",\"meal\":\"lunch\",\"date\":${System.currentTimeMillis()}}", "Bearer $token")
        val main = driver.follow(driver.launch(SplashActivity::class.java), 20_000) as MainActivity
        val coach = driver.fragment<CoachFragment>(main)
        driver.runUntil { coach.binding!!.recyclerView.isShown }
        val rows = coach.binding!!.recyclerView
        val lunch = (0 until rows.adapter!!.itemCount).first { i ->
            (rows.row(i) as VelneNexAdapter.MealViewHolder).let { it.binding.executePendingBindings(); driver.screenText(it.itemView).any { t -> t.startsWith("ناهار") } }
        }
        rows.row(lunch).itemView.performClick()
        val meal = driver.follow(main) as MealActivity
        assertTrue(driver.runUntil { meal.viewModel.dietMeal.value != null && meal.foodAdapter.itemCount == 1 })
        fun shownSheet(sheet: androidx.fragment.app.DialogFragment): List<String> =
            driver.screenText(sheet.requireView()).also { sheet.dismiss(); driver.runUntil(500) }

        meal.binding!!.headerLayout.infoButton.performClick()
        assertTrue(shownSheet(driver.fragment<MealFoodFactsSheet>(meal)).containsAll(listOf("کالری", "پروتئین", "کربوهیدرات")))
        meal.binding!!.lunchList.row(0).itemView.performClick()
        driver.fragment<EditFoodLogFragment>(meal).binding!!.titleText.performClick()
        assertTrue(shownSheet(driver.fragment<FoodFactsSheet>(meal)).containsAll(listOf("نان سنگک", "162 کالری")))
        driver.fragment<EditFoodLogFragment>(meal).dismiss()

        val salad = driver.shownViews(meal.binding!!.headerLayout.recyclerView).filterIsInstance<android.widget.TextView>().first { it.text == "سالاد شیرازی" }
        driver.shownViews(salad.parent as android.view.View).first { it.hasOnClickListeners() }.performClick()
        val recipe = shadowOf(meal).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, recipe.component!!.className)
        assertEquals("r-salad", recipe.getStringExtra("id"))

        fun served() = driver.get("v2/diet/list", token)["diets"].single { !it["isCanceled"].asBoolean() }["days"][0]["meals"]
            .single { it["meal"].asText() == "lunch" }["foods"].map { it["food"].asText() }
        val before = served()
        meal.binding!!.headerLayout.actionButton.performClick()
        val packages = driver.shownViews(driver.fragment<SearchPackageFragment>(meal).requireView()).filterIsInstance<RecyclerView>().first()
        assertTrue(driver.runUntil(5_000) { packages.childCount > 0 })
        packages.getChildAt(0).performClick()
        driver.fragment<SelectedPackageDetailFragment>(meal).requireView().findViewById<android.view.View>(ir.norrenix.diet.R.id.submit).performClick()
        assertTrue(driver.runUntil { served() != before })
        assertTrue(driver.runUntil { meal.viewModel.dietMeal.value!!.foods!!.map { it.id } == served() })
        assertTrue(shadowOf(meal).resultIntent.getBooleanExtra("refreshPlan", false))
    }
}
