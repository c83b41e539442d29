package ir.norrenix.diet.foodAndLog.zenveZo

import android.app.Activity
import android.widget.EditText
import app.databinding.CreateZenveZoBinding2
import app.databinding.TextInputBinding
import app.ui.base.UnitRatioBottomSheet
import ir.norrenix.diet.coach.Diary
import ir.norrenix.diet.coach.get
import ir.norrenix.diet.coach.openHub
import ir.norrenix.diet.coach.openMeal
import ir.norrenix.diet.coach.returnResult
import ir.norrenix.diet.coach.reveal
import ir.norrenix.diet.coach.startDiary
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity
import ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoFragment
import ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoListAdapter
import ir.norrenix.diet.start.AppDriver
import jalnorex.JalnoRexBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Personal foods: the lunch hub's "my foods" list and the personal-food editor, from the launcher at phone size. */
@RunWith(RobolectricTestRunner::class)
class ZenveZoJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    /** A personal food made elsewhere (another device of the user): on the server only. */
    private fun onServer(token: String, name: String, kcal: Int) =
        driver.call("POST", "v2/personal/food", """{"name":"$name","foodFact":{"calorieAmount":$kcal}}""", "Bearer $token")

    /** The app started (with [food] made elsewhere), lunch's hub and its "my foods" tapped. */
    private fun openMyFoods(food: Pair<String, Int>? = null): Triple<Diary, AddFoodActivity, ZenveZoFragment> {
        val d = driver.startDiary(app) { token -> food?.let { onServer(token, it.first, it.second) } }
        val hub = driver.openHub(driver.openMeal(d, "ناهار"))
        driver.tapText(hub.window.decorView, "غذاهای من")
        return Triple(d, hub, driver.fragment(hub))
    }

    private fun myFoods(d: Diary) = driver.get("v2/personal/food?updatedAt=2010-03-25T07:35:48.193Z", d.token)["foods"]

    private fun calorieField(editor: CreateZenveZoActivity): EditText =
        ((editor.binding as CreateZenveZoBinding2).calorieFactView as TextInputBinding).editText

    /** The create card: the editor it opens. */
    private fun create(hub: AddFoodActivity): CreateZenveZoActivity {
        driver.tapText(hub.window.decorView, "ساخت غذای جدید")
        return driver.follow(hub) as CreateZenveZoActivity
    }

    /** Taps the edit icon of the list's first food: the editor opens on it. */
    private fun editFirst(hub: AddFoodActivity, list: ZenveZoFragment): CreateZenveZoActivity {
        assertTrue(driver.runUntil { list.adapter.items.isNotEmpty() })
        driver.runUntil(500)
        driver.tap((list.binding!!.recyclerView.findViewHolderForAdapterPosition(0) as ZenveZoListAdapter.FoodViewHolder).binding.leftIcon)
        val editor = driver.follow(hub) as CreateZenveZoActivity
        assertTrue(driver.runUntil { editor.viewModel.foodName.value!!.isNotEmpty() })
        return editor
    }

    /** The editor's result comes back to the list, which reloads. */
    private fun returnTo(hub: AddFoodActivity, editor: CreateZenveZoActivity) {
        assertTrue(driver.runUntil { editor.isFinishing })
        returnResult(editor, hub)
    }

    /** A personal food made elsewhere shows in the list: fetched, stored and listed. */
    @Test
    fun listShowsServerFoods() {
        val (_, hub, _) = openMyFoods("کوکو سبزی" to 210)
        assertTrue(driver.shows(hub, "کوکو سبزی"))
    }

    /**
     * The create card opens an empty editor; a name, 350 kcal and a unit (picked from the unit list, 80 g a piece)
     * saved reach the server, and the list then shows the food. The unit's row reads its name first, its ratio under it.
     */
    @Test
    fun createPersonalFoodWithAUnit() {
        val (d, hub, _) = openMyFoods()
        val editor = create(hub)
        editor.binding.nameInput.setText("کیک خانگی")
        calorieField(editor).setText("350")
        driver.tap(driver.reveal(driver.textTarget(editor.window.decorView, "افزودن واحد")!!))
        val ratio = driver.fragment<UnitRatioBottomSheet>(editor)
        driver.tap(ratio.binding!!.titleText)
        val units = driver.fragment<JalnoRexBottomSheet>(editor)
        assertTrue(driver.runUntil { "عدد" in driver.screenText(units.requireView()) })
        driver.tapText(units.requireView(), "عدد")
        ratio.binding!!.ratioInput.setText("80")
        driver.tapText(ratio.requireView(), "تایید")
        assertTrue(driver.shows(editor, "عدد"))
        assertEquals("عدد", driver.screenText(editor.binding.foodList.getChildAt(0)).first())
        driver.runUntil(500)
        driver.tap(editor.binding.saveButton)
        returnTo(hub, editor)
        val food = myFoods(d).single()
        assertEquals(listOf("کیک خانگی", 350.0), listOf(food["name"].asText(), food["foodFact"]["calorieAmount"].asDouble()))
        assertEquals(80.0, food["foodUnitRatioArray"].single { it["unitId"]["name"].asText() == "عدد" }["ratio"].asDouble(), 0.0)
        assertTrue(driver.shows(hub, "کیک خانگی"))
    }

    /** Without calories the form refuses to save and says the field is required; nothing is sent. */
    @Test
    fun saveWithoutCaloriesIsRefused() {
        val (d, hub, _) = openMyFoods()
        val editor = create(hub)
        editor.binding.nameInput.setText("سالاد")
        driver.runUntil(500)
        driver.tap(editor.binding.saveButton)
        driver.runUntil(500)
        assertTrue(driver.shows(editor, app.getString(ir.norrenix.diet.R.string.fildIsRequire)))
        assertTrue(!editor.isFinishing && myFoods(d).isEmpty)
    }

    /** The edit icon opens the food with its values; new calories saved are patched on the server. */
    @Test
    fun editPersonalFood() {
        val (d, hub, list) = openMyFoods("عدسی" to 120)
        val editor = editFirst(hub, list)
        assertEquals("عدسی", editor.binding.nameInput.text.toString())
        assertEquals("120", calorieField(editor).text.toString())
        calorieField(editor).setText("150")
        driver.runUntil(500)
        driver.tap(editor.binding.saveButton)
        returnTo(hub, editor)
        assertEquals(150.0, myFoods(d).single()["foodFact"]["calorieAmount"].asDouble(), 0.0)
    }

    /** The editor's delete button removes the food on the server and from the list. */
    @Test
    fun deletePersonalFood() {
        val (d, hub, list) = openMyFoods("شله زرد" to 180)
        val editor = editFirst(hub, list)
        driver.tap(editor.binding.cancelButton)
        returnTo(hub, editor)
        assertTrue(myFoods(d).isEmpty)
        assertTrue(driver.runUntil { list.adapter.items.isEmpty() })
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }
}
