package ir.norrenix.diet.foodAndLog.obnoLia

import android.content.Intent
import android.os.Looper
import app.obnolia.calorie.ObnoLiaCalorieAdapter
import app.addfood.AddFoodBottomSheet
import app.databinding.BooleanTextBinding
import app.lambda.SearchFoodAdapter
import ir.norrenix.diet.coach.editTexts
import ir.norrenix.diet.coach.get
import ir.norrenix.diet.coach.row
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity
import ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment
import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment
import ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.ObnoLiaFragment
import ir.norrenix.diet.start.AppDriver
import obnolia.sheet.ObnoLiaSheet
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
import java.time.Duration

/** Personal packages (jobs 2.5): the add-food hub's "my packages" list, logging one to a meal, editing and deleting one, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ObnoLiaJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun signIn() {
        token = driver.signIn(app).token!!
    }

    @After
    fun stop() = driver.stop()

    /** A package made on another device: 2 slices of bread and a spoon of cheese. */
    private fun onServer(name: String) = driver.call("POST", "v2/personal/package",
        """{"name":"$name","foods":[{"food":"f-bread","amount":2,"unit":"u-slice"},{"food":"f-cheese","amount":1,"unit":"u-spoon"}]}""", "Bearer $token")

    /** The hub for breakfast as the meal screen opens it, its "my packages" card tapped. */
    private fun openMyPackages(): Pair<AddFoodActivity, ObnoLiaFragment> {
        val hub = driver.launch(AddFoodActivity::class.java, Intent(app, AddFoodActivity::class.java).putExtra("meal", "breakfast")
            .putExtra("date", System.currentTimeMillis()).putExtra("persianMeal", "صبحانه"))
        // The card drops taps within a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        driver.fragment<AddFoodFragment>(hub).binding!!.obnoLiaContainer.performClick()
        return hub to driver.fragment(hub)
    }

    /** The user's packages are fetched and listed with their calories (2 slices of bread 162 + a spoon of cheese 39). */
    @Test
    fun listShowsPackages() {
        onServer("صبحانه کاری")
        val (hub, list) = openMyPackages()
        assertTrue(driver.shows(hub, "صبحانه کاری"))
        assertEquals(201, list.adapter.items.single().calorie)
    }

    /** Tapping a package asks to log it to the meal; confirming logs each of its foods to breakfast on the server. */
    @Test
    fun logPackageToMeal() {
        onServer("صبحانه کاری")
        val (hub, list) = openMyPackages()
        assertTrue(driver.runUntil { list.adapter.items.isNotEmpty() })
        (list.binding!!.recyclerView.row(0) as ObnoLiaCalorieAdapter.CalorieViewHolder).binding.containerLayout.performClick()
        val sheet = driver.fragment<ObnoLiaSheet>(hub)
        sheet.binding!!.saveButton.performClick()
        assertTrue(driver.runUntil { driver.get("v2/foodlog", token)["foodLog"].size() == 2 })
        val logs = driver.get("v2/foodlog", token)["foodLog"]
        assertEquals(setOf("f-bread", "f-cheese"), logs.map { it["food"].asText() }.toSet())
        assertTrue(logs.all { it["meal"].asText() == "breakfast" })
    }

    private fun packagesOnServer() = driver.get("v2/personal/package?updatedAt=2010-03-25T07:35:48.193Z", token)["packages"]

    /** The edit action of the list's first package: the editor opens on it. */
    private fun openEditor(hub: AddFoodActivity, list: ObnoLiaFragment): CreateObnoLiaFragment {
        assertTrue(driver.runUntil { list.adapter.items.isNotEmpty() })
        (list.binding!!.recyclerView.row(0) as ObnoLiaCalorieAdapter.CalorieViewHolder).binding.actionView.performClick()
        val editor = driver.fragment<CreateObnoLiaFragment>(hub)
        assertTrue(driver.runUntil { editor.viewModel.obnoLia.value?.foods?.size == 2 })
        return editor
    }

    /** The editor opens on the package's name; renamed, it is patched on the server; back at the list it shows the new name. */
    @Test
    fun editPackage() {
        onServer("صبحانه کاری")
        val (hub, list) = openMyPackages()
        val editor = openEditor(hub, list)
        assertTrue(driver.runUntil { editor.binding!!.nameInput.text.toString() == "صبحانه کاری" })
        editor.binding!!.nameInput.setText("صبحانه آخر هفته")
        driver.runUntil(500)
        assertTrue(editor.binding!!.nextButton.isClickable)
        editor.binding!!.nextButton.performClick()
        assertTrue(driver.runUntil { packagesOnServer().single()["title"].asText() == "صبحانه آخر هفته" })
        // Back at the list (reloaded from storage): its row shows the new name.
        val back = driver.fragment<ObnoLiaFragment>(hub)
        assertTrue(driver.runUntil { back.adapter.items.singleOrNull()?.title == "صبحانه آخر هفته" })
        val row = back.binding!!.recyclerView.row(0).itemView
        assertTrue(driver.runUntil { "صبحانه آخر هفته" in driver.screenText(row) })
    }

    /** The editor's delete button asks first; confirmed, the package is deleted on the server and leaves the list. */
    @Test
    fun deletePackage() {
        onServer("صبحانه کاری")
        val (hub, list) = openMyPackages()
        openEditor(hub, list).binding!!.saveButton.performClick()
        assertTrue(driver.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "بله"))
        assertTrue(driver.runUntil { packagesOnServer().isEmpty })
        assertTrue(driver.runUntil { driver.fragment<ObnoLiaFragment>(hub).adapter.items.isEmpty() })
    }

    /** New package: its add-food row opens the search; bread picked, 2 slices typed and confirmed, the food is in the editor; named and saved, it is posted and listed. */
    @Test
    fun createPackage() {
        val (hub, list) = openMyPackages()
        list.binding!!.cardView.performClick()
        val editor = driver.fragment<CreateObnoLiaFragment>(hub)
        editor.binding!!.appBarContainer.rootLayout.performClick()
        val search = driver.fragment<SearchFoodFragment>(hub)
        search.binding!!.searchInput.setText("نان")
        assertTrue(driver.runUntil { !search.viewModel.searchResults.value.isNullOrEmpty() })
        ((search.binding!!.resultsList.row(0) as SearchFoodAdapter.SearchFoodViewHolder).binding as BooleanTextBinding).rootLayout.performClick()
        val sheet = driver.fragment<AddFoodBottomSheet>(hub)
        assertTrue(driver.runUntil { sheet.viewModel.food.value != null })
        sheet.binding!!.root.editTexts().first().setText("2")
        assertTrue(driver.runUntil { sheet.binding!!.confirmButton.isClickable })
        sheet.binding!!.confirmButton.performClick()
        assertTrue(driver.runUntil { editor.viewModel.obnoLia.value?.foods?.size == 1 })
        driver.runUntil(500)
        editor.binding!!.nameInput.setText("عصرانه")
        driver.runUntil(500)
        editor.binding!!.nextButton.performClick()
        assertTrue(driver.runUntil { !packagesOnServer().isEmpty })
        val food = packagesOnServer().single()["foods"].single()
        assertEquals(listOf("f-bread", 2.0), listOf(food["food"].asText(), food["amount"].asDouble()))
        assertTrue(driver.runUntil { driver.fragment<ObnoLiaFragment>(hub).adapter.items.singleOrNull()?.title == "عصرانه" })
    }
}
