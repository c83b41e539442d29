package ir.norrenix.diet.foodAndLog.zenveZo

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import app.databinding.CreateZenveZoBinding2
import app.databinding.TextInputBinding
import ir.norrenix.diet.coach.get
import ir.norrenix.diet.coach.row
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity
import ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity
import ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoFragment
import ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoListAdapter
import ir.norrenix.diet.start.AppDriver
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Personal foods (jobs 2.5): the add-food hub's "my foods" list and the personal-food editor, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ZenveZoJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = driver.signIn(app).token!!
    }

    @After
    fun stop() = driver.stop()

    /** A personal food made elsewhere (another device of the user): on the server only. */
    private fun onServer(name: String, kcal: Int) =
        driver.call("POST", "v2/personal/food", """{"name":"$name","foodFact":{"calorieAmount":$kcal}}""", "Bearer $token")

    /** The hub as the meal screen opens it, its "my foods" card tapped. */
    private fun openMyFoods(): Pair<AddFoodActivity, ZenveZoFragment> {
        val hub = driver.launch(AddFoodActivity::class.java, Intent(app, AddFoodActivity::class.java).putExtra("meal", "lunch")
            .putExtra("date", System.currentTimeMillis()).putExtra("persianMeal", "ناهار"))
        driver.fragment<AddFoodFragment>(hub).binding!!.zenveZoContainer.performClick()
        return hub to driver.fragment(hub)
    }

    private fun myFoods() = driver.get("v2/personal/food?updatedAt=2010-03-25T07:35:48.193Z", token)["foods"]

    private fun calorieField(editor: CreateZenveZoActivity): EditText =
        ((editor.binding as CreateZenveZoBinding2).calorieFactView as TextInputBinding).editText

    /** Taps the edit icon of the list's first food: the editor opens on it. */
    private fun editFirst(hub: AddFoodActivity, list: ZenveZoFragment): CreateZenveZoActivity {
        assertTrue(driver.runUntil { list.adapter.items.isNotEmpty() })
        (list.binding!!.recyclerView.row(0) as ZenveZoListAdapter.FoodViewHolder).binding.leftIcon.performClick()
        val editor = driver.follow(hub) as CreateZenveZoActivity
        assertTrue(driver.runUntil { editor.viewModel.foodName.value!!.isNotEmpty() })
        return editor
    }

    /** The editor's result comes back to the list, which reloads. */
    private fun returnTo(hub: AddFoodActivity, editor: CreateZenveZoActivity) {
        assertTrue(driver.runUntil { editor.isFinishing })
        shadowOf(hub).receiveResult(editor.intent, shadowOf(editor).resultCode, null)
    }

    /** A personal food made elsewhere shows in the list: fetched, stored and listed. */
    @Test
    fun listShowsServerFoods() {
        onServer("کوکو سبزی", 210)
        val (hub, _) = openMyFoods()
        assertTrue(driver.shows(hub, "کوکو سبزی"))
    }

    /** The card opens an empty editor; a name and 350 kcal saved reach the server, and the list then shows the food. */
    @Test
    fun createPersonalFood() {
        val (hub, list) = openMyFoods()
        list.binding!!.cardView.performClick()
        val editor = driver.follow(hub) as CreateZenveZoActivity
        editor.binding.nameInput.setText("کیک خانگی")
        calorieField(editor).setText("350")
        driver.runUntil(500)
        editor.binding.saveButton.performClick()
        returnTo(hub, editor)
        val food = myFoods().single()
        assertEquals(listOf("کیک خانگی", 350.0), listOf(food["name"].asText(), food["foodFact"]["calorieAmount"].asDouble()))
        assertTrue(driver.shows(hub, "کیک خانگی"))
    }

    /** Without calories the form refuses to save and says the field is required; nothing is sent. */
    @Test
    fun saveWithoutCaloriesIsRefused() {
        val (hub, list) = openMyFoods()
        list.binding!!.cardView.performClick()
        val editor = driver.follow(hub) as CreateZenveZoActivity
        editor.binding.nameInput.setText("سالاد")
        driver.runUntil(500)
        editor.binding.saveButton.performClick()
        driver.runUntil(500)
        assertEquals(app.getString(ir.norrenix.diet.R.string.fildIsRequire), editor.viewModel.foodNameError.value)
        assertTrue(!editor.isFinishing && myFoods().isEmpty)
    }

    /** The edit icon opens the food with its values; new calories saved are patched on the server. */
    @Test
    fun editPersonalFood() {
        onServer("عدسی", 120)
        val (hub, list) = openMyFoods()
        val editor = editFirst(hub, list)
        assertEquals("عدسی", editor.binding.nameInput.text.toString())
        assertEquals("120", calorieField(editor).text.toString())
        calorieField(editor).setText("150")
        driver.runUntil(500)
        editor.binding.saveButton.performClick()
        returnTo(hub, editor)
        assertEquals(150.0, myFoods().single()["foodFact"]["calorieAmount"].asDouble(), 0.0)
    }

    /** The editor's delete button removes the food on the server and from the list. */
    @Test
    fun deletePersonalFood() {
        onServer("شله زرد", 180)
        val (hub, list) = openMyFoods()
        val editor = editFirst(hub, list)
        editor.binding.cancelButton.performClick()
        returnTo(hub, editor)
        assertTrue(myFoods().isEmpty)
        assertTrue(driver.runUntil { list.adapter.items.isEmpty() })
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }
}
