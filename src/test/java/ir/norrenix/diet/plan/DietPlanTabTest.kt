package ir.norrenix.diet.plan

import androidx.recyclerview.widget.RecyclerView
import app.diet.diettype.DietTypeFragment
import app.food.navigation.MealFoodFactsSheet
import diet.meals.DietMealAdapter
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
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

/** Jobs of the plan tab (tab 1): diet programs and "my program", the active diet day by day. */
@RunWith(RobolectricTestRunner::class)
class DietPlanTabTest {
    private val kit = PlanKit()
    @After fun stop() = kit.driver.stop()

    /** The server's diet for the signed-in user, synced by the splash as at an app start; the plan tab on "my program". */
    private fun activeDiet(): Pair<PlanHost, ActiveDietFragment> {
        kit.signIn()
        kit.driver.call("POST", "v2/diet/generate", "{\"dietTypeId\":\"dt-personal\",\"goal\":\"lose\"}", kit.token)
        kit.runSplash()
        val host = kit.planTab(1)
        val fragment = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ActiveDietFragment>().single()
        assertTrue(kit.driver.runUntil(5000) { kit.text(host).contains("صبحانه") })
        return host to fragment
    }

    private fun firstMeal(f: ActiveDietFragment): DietMealAdapter.DietMealViewHolder {
        val list = f.binding!!.mealsRecycler
        return list.findContainingViewHolder(list.getChildAt(0)) as DietMealAdapter.DietMealViewHolder
    }

    private fun breakfastStatus() = kit.diets().single { !it["isCanceled"].asBoolean() }["days"][0]["meals"]
        .single { it["meal"].asText() == "breakfast" }["status"].asText()

    @Test
    fun dietTypesListThePersonalDietAndCategories_pickingOneStartsTheWizard() {
        kit.signIn()
        val host = kit.planTab(0)
        assertTrue(kit.text(host).toString(), kit.driver.runUntil(5000) { kit.text(host).containsAll(listOf("رژیم شخصی سازی شده", "رژیم ها")) })
        val types = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DietTypeFragment>().single()
        types.binding!!.cardContainer.performClick()
        val wizard = shadowOf(host).nextStartedActivity
        assertEquals(DorlaVikActivity::class.java.name, wizard.component!!.className)
        assertEquals("dt-personal", wizard.getParcelableExtra<DietType>("Type")!!.id)
    }

    @Test
    fun activeDietShowsTheDay_aMealMarkedEatenThenSkippedAfterConfirming() {
        val (host, fragment) = activeDiet()
        assertTrue(kit.text(host).containsAll(listOf("رژیم شخصی سازی شده", "امروز", "pending")))
        firstMeal(fragment).binding.actionsLayout.performClick()
        assertTrue(kit.driver.runUntil(5000) { breakfastStatus() == "consumed" })
        firstMeal(fragment).binding.confirmButton.performClick()
        kit.clickInDialog("بله")
        assertTrue(kit.driver.runUntil(5000) { breakfastStatus() == "pending" })
    }

    @Test
    fun mealRowOpensNutrients_lockedDaysGoToTheShop_cheatDayOpensItsScreen() {
        val (host, fragment) = activeDiet()
        firstMeal(fragment).binding.messageText.performClick()
        kit.driver.runUntil(500)
        assertTrue(fragment.childFragmentManager.fragments.any { it is MealFoodFactsSheet })
        firstMeal(fragment).binding.extraButton.performClick()
        val shop = shadowOf(host).nextStartedActivity
        assertEquals(ShopActivity::class.java.name, shop.component!!.className)
        assertEquals("dietOverView", shop.getStringExtra("scenario"))
        firstMeal(fragment).binding.container.performClick()
        val cheat = shadowOf(host).nextStartedActivity
        assertEquals(ElviTiaActivity::class.java.name, cheat.component!!.className)
        assertEquals(fragment.viewModel.dietDay.value!!.id, cheat.getStringExtra("dayId"))
    }

    @Test
    fun changingTheStartDayMovesTheDietOnTheServer() {
        val (_, fragment) = activeDiet()
        val start = kit.diets().single { !it["isCanceled"].asBoolean() }["startDate"].asLong()
        fragment.binding!!.emptyText.performClick()
        kit.driver.runUntil(500)
        val sheet = fragment.dayPickerDialog!!
        sheet.selectedDay = 1 // "tomorrow" on the sheet's picker
        sheet.requireView().findViewById<android.view.View>(ir.norrenix.diet.R.id.submit).performClick()
        assertTrue(kit.driver.runUntil(5000) { kit.diets().single { !it["isCanceled"].asBoolean() }["startDate"].asLong() == start + 86_400_000 })
    }

    @Test
    fun changingAMealsPackageReplacesItsFoodsOnTheServer() {
        val (_, fragment) = activeDiet()
        fun breakfastFoods() = kit.diets().single { !it["isCanceled"].asBoolean() }["days"][0]["meals"]
            .single { it["meal"].asText() == "breakfast" }["foods"].map { it["food"].asText() }
        val before = breakfastFoods()
        firstMeal(fragment).binding.wrapper.performClick()
        kit.driver.runUntil(1000)
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<app.changepackage.callbacks.ChangePackageBottomSheet>().single()
        val search = sheet.childFragmentManager.fragments.filterIsInstance<ui.searchpackage.SearchPackageFragment>().single()
        val list = kit.driver.shownViews(search.requireView()).filterIsInstance<RecyclerView>().first()
        kit.driver.runUntil(5000) { list.childCount > 0 && list.getChildAdapterPosition(list.getChildAt(0)) >= 0 }
        list.getChildAt(0).performClick() // a suggested package other than the planned one
        kit.driver.runUntil(1000)
        val detail = sheet.childFragmentManager.fragments.filterIsInstance<diet.packagedetail.SelectedPackageDetailFragment>().single()
        detail.requireView().findViewById<android.view.View>(ir.norrenix.diet.R.id.submit).performClick()
        assertTrue(kit.driver.runUntil(5000) { breakfastFoods() != before })
    }
}
