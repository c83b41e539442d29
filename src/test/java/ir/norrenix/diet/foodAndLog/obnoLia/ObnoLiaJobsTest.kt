package ir.norrenix.diet.foodAndLog.obnoLia

import app.addfood.AddFoodBottomSheet
import app.foodedit.EditObnoLiaFoodSheet
import ir.norrenix.diet.coach.Diary
import ir.norrenix.diet.coach.editTexts
import ir.norrenix.diet.coach.get
import ir.norrenix.diet.coach.openHub
import ir.norrenix.diet.coach.openMeal
import ir.norrenix.diet.coach.startDiary
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity
import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment
import ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.ObnoLiaFragment
import ir.norrenix.diet.start.AppDriver
import obnolia.sheet.ObnoLiaSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Personal packages: breakfast's hub, its "my packages" list, logging, editing, deleting and creating one, from the launcher at phone size. */
@RunWith(RobolectricTestRunner::class)
class ObnoLiaJobsTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.stop()

    /** The app started (with a package made on another device: 2 slices of bread and a spoon of cheese, when [name]), breakfast's hub and its "my packages" tapped. */
    private fun openMyPackages(name: String? = null): Triple<Diary, AddFoodActivity, ObnoLiaFragment> {
        val d = driver.startDiary(app) { token ->
            if (name != null) driver.call("POST", "v2/personal/package",
                """{"name":"$name","foods":[{"food":"f-bread","amount":2,"unit":"u-slice"},{"food":"f-cheese","amount":1,"unit":"u-spoon"}]}""", "Bearer $token")
        }
        val hub = driver.openHub(driver.openMeal(d, "صبحانه"))
        driver.tapText(hub.window.decorView, "بسته‌های من")
        return Triple(d, hub, driver.fragment(hub))
    }

    private fun packages(d: Diary) = driver.get("v2/personal/package?updatedAt=2010-03-25T07:35:48.193Z", d.token)["packages"]

    /** The package's edit control (its name, with the pencil) tapped: the editor once it holds the package's two foods. */
    private fun openEditor(hub: AddFoodActivity): CreateObnoLiaFragment {
        assertTrue(driver.shows(hub, "صبحانه کاری"))
        driver.tapText(hub.window.decorView, "صبحانه کاری")
        val editor = driver.fragment<CreateObnoLiaFragment>(hub)
        assertTrue(driver.runUntil { editor.viewModel.obnoLia.value?.foods?.size == 2 })
        return editor
    }

    /** The list shows the package with its calories (2 slices of bread 162 + a spoon of cheese 39); tapped, it asks to log it and logs each food to breakfast. */
    @Test
    fun listAndLogPackageToMeal() {
        val (d, hub, list) = openMyPackages("صبحانه کاری")
        assertTrue(driver.shows(hub, "201 کالری"))
        assertEquals(1, list.adapter.itemCount)
        driver.tapText(hub.window.decorView, "201 کالری")
        driver.tap(driver.fragment<ObnoLiaSheet>(hub).binding!!.saveButton)
        assertTrue(driver.runUntil { driver.get("v2/foodlog", d.token)["foodLog"].size() == 2 })
        val logs = driver.get("v2/foodlog", d.token)["foodLog"]
        assertEquals(setOf("f-bread", "f-cheese"), logs.map { it["food"].asText() }.toSet())
        assertTrue(logs.all { it["meal"].asText() == "breakfast" })
    }

    /** In the editor a food's row opens its amount sheet; renamed, the package is patched on the server and the list shows the new name. */
    @Test
    fun editPackage() {
        val (d, hub, _) = openMyPackages("صبحانه کاری")
        val editor = openEditor(hub)
        driver.tapText(editor.requireView(), "نان سنگک")
        driver.fragment<EditObnoLiaFoodSheet>(hub).dismiss()
        driver.runUntil(500)
        editor.binding!!.nameInput.setText("صبحانه آخر هفته")
        driver.runUntil(500)
        driver.tap(editor.binding!!.nextButton)
        assertTrue(driver.runUntil { packages(d).single()["title"].asText() == "صبحانه آخر هفته" })
        assertTrue(driver.shows(hub, "صبحانه آخر هفته"))
    }

    /** Opened, the editor shows the package's calories under «افزودن غذا» (201, as in the list); the cheese's amount changed to 3 and the bread deleted ("حذف"): the rows show what the package now holds, and the row left opens the cheese's own sheet. */
    @Test
    fun editorRowsFollowEdits() {
        val (_, hub, _) = openMyPackages("صبحانه کاری")
        val editor = openEditor(hub)
        val list = editor.binding!!.list
        assertTrue(driver.runUntil { driver.screenText(list) == listOf("نان سنگک", "2 برش", "پنیر سفید", "1 قاشق غذاخوری") })
        assertEquals(listOf("201", "کالری", "کالری"), driver.screenText(editor.binding!!.foodList).take(3))
        driver.tapText(list, "پنیر سفید")
        val cheese = driver.fragment<EditObnoLiaFoodSheet>(hub)
        cheese.requireView().editTexts().first().setText("3")
        driver.runUntil(500)
        driver.tapText(cheese.requireView(), "تایید")
        assertTrue(driver.runUntil { cheese.view == null })
        driver.tapText(list, "نان سنگک")
        val bread = driver.fragment<EditObnoLiaFoodSheet>(hub)
        driver.tapText(bread.requireView(), "حذف")
        assertTrue(driver.runUntil { bread.view == null })
        driver.runUntil(500)
        assertEquals(listOf("پنیر سفید", "3 قاشق غذاخوری"), driver.screenText(list))
        driver.tapText(list, "پنیر سفید")
        val sheet = driver.fragment<EditObnoLiaFoodSheet>(hub)
        assertTrue(driver.runUntil { "پنیر سفید" in driver.screenText(sheet.requireView()) })
        assertTrue(driver.screenText(sheet.requireView()).none { "نان" in it })
    }

    /** The editor's delete button asks first; confirmed, the package is deleted on the server and leaves the list. */
    @Test
    fun deletePackage() {
        val (d, hub, _) = openMyPackages("صبحانه کاری")
        driver.tap(openEditor(hub).binding!!.saveButton)
        driver.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "بله")
        assertTrue(driver.runUntil { packages(d).isEmpty })
        assertTrue(driver.runUntil { driver.fragment<ObnoLiaFragment>(hub).adapter.itemCount == 0 })
    }

    /** New package: its add-food row opens the search; bread picked, 2 slices typed and confirmed, the food is in the editor; named and saved, it is posted and listed. */
    @Test
    fun createPackage() {
        val (d, hub, _) = openMyPackages()
        driver.tapText(hub.window.decorView, "ساخت بسته‌ی جدید")
        val editor = driver.fragment<CreateObnoLiaFragment>(hub)
        driver.tap(editor.binding!!.appBarContainer.rootLayout)
        val search = driver.fragment<SearchFoodFragment>(hub)
        search.binding!!.searchInput.setText("نان")
        assertTrue(driver.shows(hub, "نان سنگک"))
        driver.tapText(hub.window.decorView, "نان سنگک")
        val sheet = driver.fragment<AddFoodBottomSheet>(hub)
        assertTrue(driver.runUntil { sheet.viewModel.food.value != null })
        sheet.binding!!.root.editTexts().first().setText("2")
        assertTrue(driver.runUntil { sheet.binding!!.confirmButton.isClickable })
        driver.tap(sheet.binding!!.confirmButton)
        assertTrue(driver.runUntil { editor.viewModel.obnoLia.value?.foods?.size == 1 })
        driver.runUntil(500)
        editor.binding!!.nameInput.setText("عصرانه")
        driver.runUntil(500)
        driver.tap(editor.binding!!.nextButton)
        assertTrue(driver.runUntil { !packages(d).isEmpty })
        val food = packages(d).single()["foods"].single()
        assertEquals(listOf("f-bread", 2.0), listOf(food["food"].asText(), food["amount"].asDouble()))
        assertTrue(driver.shows(hub, "عصرانه"))
    }
}
