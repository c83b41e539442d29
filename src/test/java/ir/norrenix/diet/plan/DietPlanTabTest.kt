package ir.norrenix.diet.plan

import android.text.format.DateUtils.DAY_IN_MILLIS
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import app.changepackage.callbacks.ChangePackageBottomSheet
import app.changepackage.recently.RecentlyPackageFragment
import app.diet.diettype.DietTypeFragment
import app.food.navigation.MealFoodFactsSheet
import diet.meals.DietMealAdapter
import diet.packagedetail.SelectedPackageDetailFragment
import fasting.hourly.ChangeHourlyFastingTimeFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.coach.reveal
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.database.DataBaseRoom
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import ir.norrenix.diet.shop.viewNew.ShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import torlaLin.ActiveDietFragment
import ui.searchpackage.SearchPackageFragment
import java.util.Calendar

/** Jobs of the plan tab (tab 1 of MainActivity): diet programs and "my program", the active diet day by day. */
@RunWith(RobolectricTestRunner::class)
class DietPlanTabTest {
    private val kit = PlanKit()
    private val driver = kit.driver
    @After fun stop() = driver.stop()

    /**
     * A diet of [type] made on the server for the signed-in user (its first day paid, the next ones locked), starting
     * [startDay] days from today; the app opened on the plan tab's "my program".
     */
    private fun activeDiet(type: String = "dt-personal", shown: String = "صبحانه", startDay: Int = 0): Pair<MainActivity, ActiveDietFragment> {
        kit.signIn()
        kit.paidToday()
        driver.call("POST", "v2/diet/generate", "{\"dietTypeId\":\"$type\",\"goal\":\"lose\",\"startDate\":$startDay}", kit.token)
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

    /** The breakfast food logs the app holds (not deleted). */
    private fun breakfastLogs() = DataBaseRoom.DatabaseHelper(kit.context).use { db ->
        db.readableDatabase.rawQuery("SELECT count(*) FROM foodLog WHERE meal = 'breakfast'", null).use { it.moveToFirst(); it.getInt(0) } }

    /** The first row of the first list under the sheet [f], once the list has rows. */
    private fun firstRow(f: androidx.fragment.app.Fragment): View {
        val list = driver.shownViews(f.requireView()).filterIsInstance<RecyclerView>().first()
        assertTrue(driver.runUntil(5000) { list.childCount > 0 && list.getChildAdapterPosition(list.getChildAt(0)) >= 0 })
        return list.getChildAt(0)
    }

    /** Turns [picker] to [value] as the user's fling does. */
    private fun turn(picker: NumberPicker, value: Int) {
        val old = picker.value
        picker.value = value
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
    }

    @Test
    fun noDietYet_dietTypesListThePersonalDietAndCategories_pickingOneStartsTheWizard() {
        kit.signIn()
        val main = kit.planTab(1)
        assertTrue(driver.screenText(main).toString(), driver.shows(main, "برنامه غذایی فعالی ندارید"))
        driver.tapText(main.window.decorView, "برنامه‌های غذایی")
        assertTrue(driver.screenText(main).toString(), driver.runUntil(5000) { driver.screenText(main).containsAll(listOf("رژیم شخصی سازی شده", "رژیم ها")) })
        driver.tap(driver.fragment<DietTypeFragment>(main).binding!!.cardContainer)
        val wizard = shadowOf(main).nextStartedActivity
        assertEquals(DorlaVikActivity::class.java.name, wizard.component!!.className)
        assertEquals("dt-personal", wizard.getParcelableExtra<DietType>("Type")!!.id)
    }

    /**
     * A package marked eaten logs its foods once (three for this breakfast) and offers its meal's page; skipped after
     * confirming, it is pending again, on the server and on the list.
     */
    @Test
    fun activeDietShowsTheDay_aMealMarkedEatenThenSkippedAfterConfirming() {
        val (main, fragment) = activeDiet()
        assertTrue(driver.screenText(main).containsAll(listOf("رژیم شخصی سازی شده", "امروز", "هنوز نخورده‌اید")))
        driver.tap(firstMeal(fragment).binding.actionsLayout)
        assertTrue(driver.shows(main, "برو به صفحه صبحانه", 3000)) // the snackbar's way to the meal's page
        driver.tapText(main.window.decorView, "برو به صفحه صبحانه")
        assertEquals(MealActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(driver.runUntil(5000) { breakfast()["status"].asText() == "consumed" })
        assertTrue(driver.runUntil(5000) { breakfastLogs() == 3 })
        driver.runUntil(1000)
        assertEquals(3, breakfastLogs())
        assertTrue(driver.shows(main, "خورده شد"))

        driver.tap(firstMeal(fragment).binding.confirmButton)
        kit.tapInDialog("بله")
        assertTrue(driver.runUntil(5000) { breakfast()["status"].asText() == "pending" && breakfastLogs() == 0 })
        assertTrue(driver.runUntil(3000) { firstMeal(fragment).binding.actionsLayout.isShown })
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        driver.tap(firstMeal(fragment).binding.actionsLayout)
        assertTrue(driver.runUntil(5000) { breakfast()["status"].asText() == "consumed" })
    }

    @Test
    fun mealRowOpensNutrients_cheatDayItsScreen_aPlannedFoodItsRecipe_lockedDaysGoToTheShop() {
        val (main, fragment) = activeDiet()
        assertFalse(firstMeal(fragment).binding.extraButton.isShown)
        driver.tap(firstMeal(fragment).binding.messageText)
        assertTrue(driver.fragment<MealFoodFactsSheet>(main).isAdded)
        driver.tap(firstMeal(fragment).binding.container)
        val cheat = shadowOf(main).nextStartedActivity
        assertEquals(ElviTiaActivity::class.java.name, cheat.component!!.className)
        assertEquals(fragment.viewModel.dietDay.value!!.id, cheat.getStringExtra("dayId"))
        val salad = driver.shownViews(fragment.binding!!.mealsRecycler).filterIsInstance<android.widget.TextView>().first { it.text == "سالاد شیرازی" }
        driver.tap(driver.reveal(driver.shownViews(salad.parent as View).first { it.hasOnClickListeners() })) // lunch's salad, which has a recipe
        val recipe = shadowOf(main).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, recipe.component!!.className)
        assertEquals("r-salad", recipe.getStringExtra("id"))

        driver.tap(driver.reveal(fragment.binding!!.navigatorInclude.leftIcon)) // the next day, past the subscription
        assertTrue(driver.shows(main, "خرید اشتراک"))
        with(firstMeal(fragment).binding) { assertFalse(actionsLayout.isShown || itemList.isShown); driver.tap(extraButton) }
        val shop = shadowOf(main).nextStartedActivity
        assertEquals(ShopActivity::class.java.name, shop.component!!.className)
        assertEquals("dietOverView", shop.getStringExtra("scenario"))
    }

    @Test
    fun changingTheStartDayMovesTheDietOnTheServer() {
        val (_, fragment) = activeDiet(startDay = 1)
        val start = kit.activeDiet()["startDate"].asLong()
        driver.tap(fragment.binding!!.emptyText) // "1 day to the start of ..."
        driver.runUntil(500)
        val sheet = fragment.dayPickerDialog!!
        turn(sheet.requireView().findViewById(R.id.picker), 2)
        driver.tap(sheet.requireView().findViewById(R.id.submit))
        assertTrue(driver.runUntil(5000) { kit.activeDiet()["startDate"].asLong() == start + DAY_IN_MILLIS })
    }

    /** The change-package sheet open on its search list through a rotation: the plan screen comes back. */
    @Test
    fun aRotationWithThePackageSearchOpenBringsThePlanBack() {
        val (main, fragment) = activeDiet()
        driver.tap(firstMeal(fragment).binding.cancelButton)
        driver.fragment<ChangePackageBottomSheet>(main)
        firstRow(driver.fragment<SearchPackageFragment>(main))
        val shown = driver.rotate(main)!!
        assertTrue(driver.screenText(shown).toString(), driver.shows(shown, "صبحانه"))
    }
    /** The change-package sheet open on its "recent" tab through a rotation: the plan screen comes back. */
    @Test
    fun aRotationWithTheRecentPackagesOpenBringsThePlanBack() {
        val (main, fragment) = activeDiet()
        driver.tap(firstMeal(fragment).binding.cancelButton)
        driver.tapText(driver.fragment<ChangePackageBottomSheet>(main).requireView(), "اخیرا")
        val recent = driver.fragment<RecentlyPackageFragment>(main)
        assertTrue(driver.runUntil(3_000) { recent.view?.isShown == true })
        val shown = driver.rotate(main)!!
        assertTrue(driver.screenText(shown).toString(), driver.shows(shown, "صبحانه"))
    }


    /** The package search finds by food; a found package replaces the meal's foods; the sheet's "recent" tab then offers it. */
    @Test
    fun changingAMealsPackageFromTheSearchReplacesItsFoods_andTheRecentTabListsIt() {
        val (main, fragment) = activeDiet()
        fun foods() = breakfast()["foods"].map { it["food"].asText() }
        driver.tap(firstMeal(fragment).binding.cancelButton)
        val sheet = driver.fragment<ChangePackageBottomSheet>(main)
        firstRow(driver.fragment<SearchPackageFragment>(main))
        val field = driver.shownViews(sheet.requireView()).filterIsInstance<EditText>().first()
        field.setText("کباب")
        assertTrue(driver.runUntil(5000) { "بسته‌ای با این غذا پیدا نشد" in driver.screenText(sheet.requireView()) })
        field.setText("املت") // a package that only the search brings (the list's first is cheese)
        val list = driver.shownViews(driver.fragment<SearchPackageFragment>(main).requireView()).filterIsInstance<RecyclerView>().first()
        assertTrue(driver.runUntil(5000) { driver.screenText(list).let { t -> t.size == 1 && "املت گوجه فرنگی" in t[0] } })
        driver.tap(firstRow(driver.fragment<SearchPackageFragment>(main)))
        driver.tap(driver.fragment<SelectedPackageDetailFragment>(main).requireView().findViewById(R.id.submit))
        assertTrue(driver.runUntil(5000) { "f-omelet" in foods() })
        driver.runUntil(1000) { driver.fragments(main).none { it is ChangePackageBottomSheet } }
        // As a user would, tap again once the screen has its diet and day back: without them the tap opens nothing.
        driver.runUntil(5000) { fragment.viewModel.dietData.value != null && fragment.viewModel.dietDay.value != null }

        driver.tap(firstMeal(fragment).binding.cancelButton)
        driver.tapText(driver.fragment<ChangePackageBottomSheet>(main).requireView(), "اخیرا")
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
        driver.tap(fragment.binding!!.mealsInclude.leftContainer)
        val sheet = driver.fragment<ChangeHourlyFastingTimeFragment>(main)
        with(sheet.binding!!.fastingTimePicker) { setSelectedDay(1); setSelectedHour(18); setSelectedMin(30) } // today 18:30
        driver.tap(sheet.binding!!.headerText)
        val expected = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 18); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        assertTrue(driver.runUntil(5000) { kit.activeDiet()["fasting"]["fastingTime"].asLong() == expected })
        assertTrue(driver.runUntil(3000) { !sheet.isAdded })
    }
}
