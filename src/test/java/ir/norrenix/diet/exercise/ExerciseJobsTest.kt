package ir.norrenix.diet.exercise

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import app.addlog.AddActivityLogSheet
import app.hilt.bottomsheet.QuickAddActivityLogEditDialog
import app.ui.sheet.EditActivityLogFragment
import coach.CoachFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity
import ir.norrenix.diet.exercise.view.search.SearchExerciseFragment
import ir.norrenix.diet.splash.toMain
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.AppKit
import ixrilin.QuickAddActivityLogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The exercise log of a day, opened from the coach tab's burned-calorie card. */
@RunWith(RobolectricTestRunner::class)
class ExerciseJobsTest {
    private val d = AppDriver()
    private val now = System.currentTimeMillis()
    private lateinit var token: String

    @After
    fun stop() = d.stop()

    /** The day's exercise log, of yesterday when [yesterday] (the coach's previous-day arrow tapped first). */
    private fun open(yesterday: Boolean = false): ExerciseDailyLogActivity {
        token = d.signIn(RuntimeEnvironment.getApplication()).getToken()!!
        val main = d.toMain()
        d.marksAway(main)
        val coach = d.fragment<CoachFragment>(main).binding!!
        if (yesterday) { d.tap(coach.nutritionCard.closeIcon); assertTrue(d.runUntil { coach.nutritionCard.titleText.text == "دیروز" }) }
        d.tap(coach.coachHeader.card)
        return d.follow(main) as ExerciseDailyLogActivity
    }

    private fun page(a: FragmentActivity): Fragment =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified T : DialogFragment> sheet(a: FragmentActivity): T? {
        d.runUntil(1000) { page(a).childFragmentManager.fragments.any { it is T && it.view != null } }
        return page(a).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
    }

    private fun dayLogs(date: Long = now) = d.call("GET", "v2/logs?date=$date", null, "Bearer $token")

    private fun <T : View> first(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }

    /** The day's list shows [name] as its first row; it is tapped. */
    private fun tapRow(a: FragmentActivity, name: String) {
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(d.runUntil(3000) { list.childCount > 0 && d.screenText(list).any { name in it } })
        d.tap(list.getChildAt(0))
    }

    private fun tap(a: FragmentActivity, id: Int) { d.tap(page(a).requireView().findViewById(id)); d.runUntil(300) }

    /** The add sheet of running ("دویدن"), picked in the exercise search. */
    private fun running(a: FragmentActivity): AddActivityLogSheet {
        tap(a, R.id.containerAdd)
        tap(a, R.id.search)
        first(page(a).requireView(), EditText::class.java)!!.setText("دویدن")
        val search = page(a) as SearchExerciseFragment
        assertTrue(d.runUntil(5000) { search.adapter.itemCount == 1 })
        d.tap(first(search.requireView(), RecyclerView::class.java)!!.getChildAt(0))
        return sheet<AddActivityLogSheet>(a)!!
    }

    /** Search an exercise, log 30 minutes of it (kcal = MET 8 x 0.0175 x 70 kg x 30 = 294); it joins the recent
     *  exercises and the day's list; there its minutes are edited (20: 196 kcal) and it is deleted, on the server once the sync runs. */
    @Test
    fun logEditAndDeleteAnExercise() {
        val a = open()
        val add = running(a)
        add.binding!!.inputField.setText("30")
        d.runUntil(300)
        assertTrue(d.screenText(add.view).contains("294 کالری"))
        d.tap(add.binding!!.submitButton)
        assertTrue(d.runUntil(5000) { dayLogs().contains("\"calorie\":294") && sheet<AddActivityLogSheet>(a) == null })
        assertEquals("فعالیت مورد نظر ثبت شد", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("دویدن"), AppKit.db.foodItemService().fetchByCount(15).blockingGet().map { it.name })
        tap(a, R.id.back)
        tap(a, R.id.back)
        tapRow(a, "دویدن")
        val edit = sheet<EditActivityLogFragment>(a)!!
        edit.binding!!.inputField.setText("20")
        assertTrue(d.runUntil(1000) { d.screenText(edit.view).contains("196 کالری") })
        d.tap(edit.binding!!.submitButton)
        assertTrue(d.runUntil(5000) { dayLogs().contains("\"calorie\":196") })
        d.runUntil(1000) { sheet<EditActivityLogFragment>(a) == null }
        tapRow(a, "دویدن")
        d.tap(sheet<EditActivityLogFragment>(a)!!.binding!!.saveButton)
        assertTrue(d.runUntil(3000) { sheet<EditActivityLogFragment>(a) == null && a.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 0 })
        assertEquals(ListenableWorker.Result.success(), AppKit.runEnqueued("TAG_SYNC_DATA"))
        assertTrue(!dayLogs().contains("دویدن"))
    }

    /** A word no exercise's name holds: the search says so; a word that matches hides the message again. */
    @Test
    fun searchWithNoMatchSaysSo() {
        val a = open()
        tap(a, R.id.containerAdd)
        tap(a, R.id.search)
        val field = first(page(a).requireView(), EditText::class.java)!!
        field.setText("فوتبال")
        assertTrue(d.runUntil(5000) { "ورزشی با این نام پیدا نشد" in d.screenText(page(a).view) })
        field.setText("دویدن")
        assertTrue(d.runUntil(5000) { (page(a) as SearchExerciseFragment).adapter.itemCount == 1 && "ورزشی با این نام پیدا نشد" !in d.screenText(page(a).view) })
    }

    /** The quick-add sheet with 150 kcal of yoga typed (kcal before the name). */
    private fun quickAdd(a: FragmentActivity): QuickAddActivityLogFragment {
        tap(a, R.id.containerAdd)
        tap(a, R.id.quickAddContainer)
        return sheet<QuickAddActivityLogFragment>(a)!!.apply {
            binding!!.firstInput.setText("150"); binding!!.secondInput.setText("یوگا"); d.runUntil(200) }
    }

    /** Quick-adds 150 kcal of yoga and taps its row in the day's list. */
    private fun yogaRow(a: FragmentActivity) {
        d.tap(quickAdd(a).binding!!.progressButton)
        assertTrue(d.runUntil(5000) { dayLogs().contains("یوگا") && sheet<QuickAddActivityLogFragment>(a) == null })
        tap(a, R.id.back)
        tapRow(a, "یوگا")
    }

    /** Quick-add 150 kcal, typed before the name; in the day's list, edit it to 200, then delete it. */
    @Test
    fun quickAddEditDelete() {
        val a = open()
        yogaRow(a)
        sheet<QuickAddActivityLogEditDialog>(a)!!.binding!!.apply { valueInput.setText("200"); d.runUntil(200); d.tap(cancelButton) }
        assertTrue(d.runUntil(5000) { dayLogs().contains("\"calorie\":200") })
        d.runUntil(1000) { sheet<QuickAddActivityLogEditDialog>(a) == null }
        tapRow(a, "یوگا")
        d.tap(sheet<QuickAddActivityLogEditDialog>(a)!!.binding!!.saveButton)
        assertTrue(d.runUntil(5000) { !dayLogs().contains("یوگا") })
    }

    /** Offline, a quick-add is kept on the device to be sent later: the sheet closes with its word, as when it is sent. */
    @Test
    fun quickAddOfflineIsKept() {
        val a = open()
        val quick = quickAdd(a)
        d.stop()
        d.tap(quick.binding!!.progressButton)
        assertTrue(d.runUntil(5000) { sheet<QuickAddActivityLogFragment>(a) == null })
        assertEquals("فعالیت با موفقیت اضافه شد", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("یوگا"), AppKit.component.singletonComponent.activityLogRepository().getAllActivityLogs().blockingGet().map { it.name })
    }

    /** Quick-add on yesterday's log, its sheet rebuilt by a rotation before it is sent: the log is yesterday's, not today's. */
    @Test
    fun quickAddKeepsItsDayThroughARotation() {
        val a = open(yesterday = true)
        quickAdd(a)
        val b = d.rotate(a) as FragmentActivity
        d.tap(sheet<QuickAddActivityLogFragment>(b)!!.binding!!.progressButton)
        assertTrue(d.runUntil(5000) { dayLogs(now - 86_400_000).contains("یوگا") })
    }

    /** Running's add sheet, then its row's edit sheet, each rebuilt by a rotation: 30 minutes are logged (294 kcal), then edited to 20 (196). */
    @Test
    fun exerciseSheetsKeepTheirExerciseThroughARotation() {
        val a = open()
        running(a)
        val b = d.rotate(a) as FragmentActivity
        val add = sheet<AddActivityLogSheet>(b)!!
        add.binding!!.inputField.setText("30")
        assertTrue(d.runUntil(1000) { d.screenText(add.view).contains("294 کالری") })
        d.tap(add.binding!!.submitButton)
        assertTrue(d.runUntil(5000) { dayLogs().contains("\"calorie\":294") && sheet<AddActivityLogSheet>(b) == null })
        tap(b, R.id.back)
        tap(b, R.id.back)
        tapRow(b, "دویدن")
        sheet<EditActivityLogFragment>(b)!!
        val c = d.rotate(b) as FragmentActivity
        val edit = sheet<EditActivityLogFragment>(c)!!
        edit.binding!!.inputField.setText("20")
        assertTrue(d.runUntil(1000) { d.screenText(edit.view).contains("196 کالری") })
        d.tap(edit.binding!!.submitButton)
        assertTrue(d.runUntil(5000) { dayLogs().contains("\"calorie\":196") })
    }

    /** A quick-add's edit sheet, rebuilt by a rotation, still edits that log (to 200 kcal). */
    @Test
    fun quickAddEditKeepsItsLogThroughARotation() {
        val a = open()
        yogaRow(a)
        sheet<QuickAddActivityLogEditDialog>(a)!!
        val b = d.rotate(a) as FragmentActivity
        sheet<QuickAddActivityLogEditDialog>(b)!!.binding!!.apply { valueInput.setText("200"); d.runUntil(200); d.tap(cancelButton) }
        assertTrue(d.runUntil(5000) { dayLogs().contains("\"calorie\":200") })
    }
}
