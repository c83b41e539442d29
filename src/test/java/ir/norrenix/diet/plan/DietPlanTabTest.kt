package ir.norrenix.diet.plan

import androidx.recyclerview.widget.RecyclerView
import app.changepackage.callbacks.ChangePackageBottomSheet
import app.changepackage.recently.RecentlyPackageFragment
import app.diet.diettype.DietTypeFragment
import app.food.navigation.MealFoodFactsSheet
import diet.meals.DietMealAdapter
import diet.packagedetail.SelectedPackageDetailFragment
import fasting.hourly.ChangeHourlyFastingTimeFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import ir.norrenix.diet.shop.viewNew.ShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import torlaLin.ActiveDietFragment
import ui.searchpackage.SearchPackageFragment
import java.util.Calendar

/** Jobs of the plan tab (tab 1 of MainActivity): diet programs and "my program", the active diet day by day. */
@RunWith(RobolectricTestRunner::class)
class DietPlanTabTest {
    private val kit = PlanKit()
    private val driver = kit.driver
    @After fun stop() = driver.stop()

    /** A diet of [type] made on the server for the signed-in user; the app opened on the plan tab's "my program". */
    private fun activeDiet(type: String = "dt-personal", shown: String = "صبحانه"): Pair<MainActivity, ActiveDietFragment> {
        kit.signIn()
        driver.call("POST", "v2/diet/generate", "{\"dietTypeId\":\"$type\",\"goal\":\"lose\"}", kit.token)
        val main = kit.planTab(1)
        val fragment = driver.fragment<ActiveDietFragment>(main)
        assertTrue(driver.screenText(main).toString(), driver.shows(main, shown))
        return main to fragment
    }

    private fun firstMeal(f: ActiveDietFragment): DietMealAdapter.DietMealViewHolder {
        val list = f.binding!!.mealsRecycler
        return list.findContainingViewHolder(list.getChildAt(0)) as DietMealAdapter.DietMealViewHolder
    }

    private fun breakfast() = kit.activeDiet()["days"][0]["meals"].single { it["meal"].asText() == "breakfast" }

    /** The first row of the first list under the sheet [f], once the list has rows. */
    private fun firstRow(f: androidx.fragment.app.Fragment): android.view.View {
        val list = driver.shownViews(f.requireView()).filterIsInstance<RecyclerView>().first()
        assertTrue(driver.runUntil(5000) { list.childCount > 0 && list.getChildAdapterPosition(list.getChildAt(0)) >= 0 })
        return list.getChildAt(0)
    }

    @Test
    fun dietTypesListThePersonalDietAndCategories_pickingOneStartsTheWizard() {
        kit.signIn()
        val main = kit.planTab(0)
        assertTrue(driver.screenText(main).toString(), driver.runUntil(5000) { driver.screenText(main).containsAll(listOf("رژیم شخصی سازی شده", "رژیم ها")) })
        driver.fragment<DietTypeFragment>(main).binding!!.cardContainer.performClick()
        val wizard = shadowOf(main).nextStartedActivity
        assertEquals(DorlaVikActivity::class.java.name, wizard.component!!.className)
        assertEquals("dt-personal", wizard.getParcelableExtra<DietType>("Type")!!.id)
    }

    @Test
    fun activeDietShowsTheDay_aMealMarkedEatenThenSkippedAfterConfirming() {
        val (main, fragment) = activeDiet()
        assertTrue(driver.screenText(main).containsAll(listOf("رژیم شخصی سازی شده", "امروز", "pending")))
        firstMeal(fragment).binding.actionsLayout.performClick()
        assertTrue(driver.runUntil(5000) { breakfast()["status"].asText() == "consumed" })
        firstMeal(fragment).binding.confirmButton.performClick()
        kit.clickInDialog("بله")
        assertTrue(driver.runUntil(5000) { breakfast()["status"].asText() == "pending" })
    }

    @Test
    fun mealRowOpensNutrients_lockedDaysGoToTheShop_cheatDayOpensItsScreen_aPlannedFoodItsRecipe() {
        val (main, fragment) = activeDiet()
        firstMeal(fragment).binding.messageText.performClick()
        assertTrue(driver.fragment<MealFoodFactsSheet>(main).isAdded)
        firstMeal(fragment).binding.extraButton.performClick()
        val shop = shadowOf(main).nextStartedActivity
        assertEquals(ShopActivity::class.java.name, shop.component!!.className)
        assertEquals("dietOverView", shop.getStringExtra("scenario"))
        firstMeal(fragment).binding.container.performClick()
        val cheat = shadowOf(main).nextStartedActivity
        assertEquals(ElviTiaActivity::class.java.name, cheat.component!!.className)
        assertEquals(fragment.viewModel.dietDay.value!!.id, cheat.getStringExtra("dayId"))
        val salad = driver.shownViews(fragment.binding!!.mealsRecycler).filterIsInstance<android.widget.TextView>().first { it.text == "سالاد شیرازی" }
        driver.shownViews(salad.parent as android.view.View).first { it.hasOnClickListeners() }.performClick() // lunch's salad, which has a recipe
        val recipe = shadowOf(main).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, recipe.component!!.className)
        assertEquals("r-salad", recipe.getStringExtra("id"))
    }

    @Test
    fun changingTheStartDayMovesTheDietOnTheServer() {
        val (_, fragment) = activeDiet()
        val start = kit.activeDiet()["startDate"].asLong()
        fragment.binding!!.emptyText.performClick()
        driver.runUntil(500)
        val sheet = fragment.dayPickerDialog!!
        sheet.selectedDay = 1 // "tomorrow" on the sheet's picker
        sheet.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        assertTrue(driver.runUntil(5000) { kit.activeDiet()["startDate"].asLong() == start + 86_400_000 })
    }

    /** A suggested package replaces the meal's foods; the sheet's "recent" tab then offers that package. */
    @Test
    fun changingAMealsPackageReplacesItsFoods_andTheRecentTabListsIt() {
        val (main, fragment) = activeDiet()
        fun foods() = breakfast()["foods"].map { it["food"].asText() }
        val before = foods()
        firstMeal(fragment).binding.wrapper.performClick()
        firstRow(driver.fragment<SearchPackageFragment>(main)).performClick() // a suggested package other than the planned one
        driver.fragment<SelectedPackageDetailFragment>(main).requireView().findViewById<android.view.View>(R.id.submit).performClick()
        assertTrue(driver.runUntil(5000) { foods() != before })
        driver.runUntil(1000) { driver.fragments(main).none { it is ChangePackageBottomSheet } }

        firstMeal(fragment).binding.wrapper.performClick()
        val sheet = driver.fragment<ChangePackageBottomSheet>(main)
        assertTrue(driver.clickText(sheet.requireView(), "اخیرا"))
        val recent = driver.fragment<RecentlyPackageFragment>(main)
        firstRow(recent)
        assertEquals(false, recent.viewModel.isEmpty.value)
    }

    /** An hourly-fasting day shows its fasting card and all the day's meals; the window's change reaches the server. */
    @Test
    fun changingTheHourlyFastingWindowSendsItToTheServer() {
        val (main, fragment) = activeDiet("dt-hourly", "فستینگ ۱۶ ساعته")
        val list = fragment.binding!!.mealsRecycler
        assertTrue(driver.runUntil(3000) { list.isShown && list.height > 0 && list.childCount == kit.activeDiet()["days"][0]["meals"].size() })
        fragment.binding!!.mealsInclude.leftContainer.performClick()
        val sheet = driver.fragment<ChangeHourlyFastingTimeFragment>(main)
        with(sheet.binding!!.fastingTimePicker) { setSelectedDay(1); setSelectedHour(18); setSelectedMin(30) } // today 18:30
        sheet.binding!!.headerText.performClick()
        val expected = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 18); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        assertTrue(driver.runUntil(5000) { kit.activeDiet()["fasting"]["fastingTime"].asLong() == expected })
        assertTrue(driver.runUntil(3000) { !sheet.isAdded })
    }
}
