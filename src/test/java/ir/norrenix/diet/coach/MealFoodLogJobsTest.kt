package ir.norrenix.diet.coach

import android.content.Intent
import app.addfood.AddFoodBottomSheet
import app.databinding.BooleanTextBinding
import app.databinding.SelectMealBinding
import app.foodlog.selectmeal.SelectMealAdapter
import app.foodlog.selectmeal.SelectMealFragment
import app.lambda.SearchFoodAdapter
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment
import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Food logging from the add-food hub (AddFoodActivity), as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MealFoodLogJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    private fun openHub(): AddFoodActivity = driver.launch(
        AddFoodActivity::class.java,
        Intent(app, AddFoodActivity::class.java).putExtra("meal", "breakfast").putExtra("date", System.currentTimeMillis())
            .putExtra("persianMeal", "صبحانه")
    )

    /**
     * Search "نان" (server search), pick the bread (its details from the server), type 2 slices: the sheet shows their
     * calories; add, tick breakfast in the meal picker and confirm: the server holds the bread logged to breakfast.
     */
    @Test
    fun searchAndLogFood() {
        val token = driver.signIn(app).token!!
        val hub = openHub()
        println("hub: ${driver.screenText(hub)}")
        // The hub drops taps within a second of the clock's start (elapsedRealtime), as of a previous tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        driver.fragment<AddFoodFragment>(hub).binding!!.searchContainer.performClick()
        val search = driver.fragment<SearchFoodFragment>(hub)
        search.binding!!.searchInput.setText("نان")
        driver.runUntil { !search.viewModel.searchResults.value.isNullOrEmpty() }
        println("search: ${driver.screenText(hub)}")
        val row = search.binding!!.resultsList.row(0) as SearchFoodAdapter.SearchFoodViewHolder
        (row.binding as BooleanTextBinding).rootLayout.performClick()
        val sheet = driver.fragment<AddFoodBottomSheet>(hub)
        driver.runUntil { sheet.viewModel.food.value != null }
        sheet.binding!!.root.editTexts().first().setText("2")
        driver.runUntil { sheet.viewModel.note.value?.isNotEmpty() == true }
        println("sheet note: ${sheet.viewModel.note.value}")
        // 2 slices of bread (270 kcal per 100 g, 30 g a slice), as the sheet shows before logging.
        assertEquals("162 کالری (60 گرم)", sheet.viewModel.note.value)
        assertEquals("f-bread", sheet.viewModel.food.value!!.id)
        sheet.binding!!.addButton.performClick()
        val picker = driver.fragment<SelectMealFragment>(hub)
        val meals = SelectMealFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(picker) as SelectMealBinding
        // Tick breakfast's box; its row reports the tick.
        (meals.mealList.row(0) as SelectMealAdapter.MealViewHolder).binding.apply { checkBox.performClick(); container.performClick() }
        meals.rootLayout.performClick()
        assertTrue(driver.runUntil { sheet.viewModel.isAdded.value == true })
        val log = driver.get("v2/foodlog", token)["foodLog"].single()
        assertEquals(listOf("f-bread", "breakfast"), listOf(log["food"].asText(), log["meal"].asText()))
    }

    /** Logging bread, the unit picked in the sheet's unit list (grams instead of slices) sets what the amount counts. */
    @Test
    fun pickAUnitWhileLogging() {
        driver.signIn(app)
        val hub = openHub()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        driver.fragment<AddFoodFragment>(hub).binding!!.searchContainer.performClick()
        val search = driver.fragment<SearchFoodFragment>(hub)
        search.binding!!.searchInput.setText("نان")
        driver.runUntil { !search.viewModel.searchResults.value.isNullOrEmpty() }
        ((search.binding!!.resultsList.row(0) as SearchFoodAdapter.SearchFoodViewHolder).binding as BooleanTextBinding).rootLayout.performClick()
        val sheet = driver.fragment<AddFoodBottomSheet>(hub)
        driver.runUntil { sheet.viewModel.food.value != null }
        val units = sheet.binding!!.root.findViewById<android.widget.Spinner>(ir.norrenix.diet.R.id.spinner)
        assertTrue(driver.runUntil { units.adapter != null })
        sheet.binding!!.root.editTexts().first().setText("100")
        units.setSelection((0 until units.adapter.count).first { units.adapter.getItem(it) == "گرم" })
        assertTrue(driver.runUntil { sheet.viewModel.note.value == "270 کالری" })
    }
}
