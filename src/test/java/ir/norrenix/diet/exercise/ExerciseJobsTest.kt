package ir.norrenix.diet.exercise

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.addlog.AddActivityLogSheet
import app.hilt.bottomsheet.QuickAddActivityLogEditDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity
import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainFragment
import ir.norrenix.diet.start.AppDriver
import ir.norrenix.diet.utils.Screens4
import ixrilin.QuickAddActivityLogFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** §2.8: the exercise log of a day, as the diary opens it (ExerciseDailyLogActivity with the day and the weight). */
@RunWith(RobolectricTestRunner::class)
class ExerciseJobsTest {
    private val d = AppDriver()
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()

    @After
    fun stop() = d.stop()

    private fun open(): ExerciseDailyLogActivity = d.launch(ExerciseDailyLogActivity::class.java,
        Intent(ctx, ExerciseDailyLogActivity::class.java).putExtra("date", now).putExtra("userWeight", 70f))

    private fun page(a: FragmentActivity): Fragment =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified T : Fragment> sheet(a: FragmentActivity): T? = page(a).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun dayLogs(token: String) = d.call("GET", "v2/logs?date=$now", null, "Bearer $token")

    /** The day's list, reopened: what the fragment's adapter holds once the local query answers. */
    private fun listShows(name: String): ExerciseDailyLogActivity {
        val list = open()
        assertTrue(d.runUntil(3000) { (page(list) as ExerciseDailyLogMainFragment).adapter.items.any { it.name == name } })
        return list
    }

    private fun rows(v: View): List<androidx.recyclerview.widget.RecyclerView> = (if (v is androidx.recyclerview.widget.RecyclerView) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())

    private fun firstEdit(v: View): EditText? = if (v is EditText) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }

    /** Search an exercise, log 30 minutes of it (kcal = MET 8 x 0.0175 x 70 kg x 30 = 294), then see it in the day's list. */
    @Test
    fun searchLogAndListExercise() {
        val token = d.signIn(ctx).getToken()!!
        val a = open()
        Screens4.click(a, R.id.containerAdd)
        d.runUntil(300)
        Screens4.click(a, R.id.search)
        d.runUntil(300)
        firstEdit(page(a).requireView())!!.setText("دویدن")
        val results = (page(a) as ir.norrenix.diet.exercise.view.search.SearchExerciseFragment).adapter
        assertTrue(d.runUntil(5000) { results.itemCount == 1 })
        rows(page(a).requireView()).first { it.adapter === results }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        d.runUntil(300)
        val add = sheet<AddActivityLogSheet>(a)!!
        add.binding!!.inputField.setText("30")
        d.runUntil(300)
        add.binding!!.submitButton.performClick()
        assertTrue(d.runUntil(5000) { dayLogs(token).contains("\"calorie\":294") })
        a.finish()
        listShows("دویدن")
    }

    /** Quick-add 150 kcal under a name; in the day's list, edit it to 200, then delete it. */
    @Test
    fun quickAddEditDelete() {
        val token = d.signIn(ctx).getToken()!!
        val a = open()
        Screens4.click(a, R.id.containerAdd)
        d.runUntil(300)
        Screens4.click(a, R.id.quickAddContainer)
        d.runUntil(300)
        val quick = sheet<QuickAddActivityLogFragment>(a)!!
        quick.binding!!.firstInput.setText("150")
        quick.binding!!.secondInput.setText("یوگا")
        quick.binding!!.progressButton.performClick()
        assertTrue(d.runUntil(5000) { dayLogs(token).contains("یوگا") && sheet<QuickAddActivityLogFragment>(a) == null })
        a.finish()
        val list = listShows("یوگا")
        fun editDialog(): QuickAddActivityLogEditDialog {
            val rv = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
            d.runUntil(500) { rv.childCount > 0 }
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            d.runUntil(300)
            return sheet<QuickAddActivityLogEditDialog>(list)!!
        }
        editDialog().apply { binding!!.valueInput.setText("200"); d.runUntil(200); binding!!.cancelButton.performClick() }
        assertTrue(d.runUntil(5000) { dayLogs(token).contains("\"calorie\":200") })
        d.runUntil(1000) { sheet<QuickAddActivityLogEditDialog>(list) == null }
        editDialog().binding!!.saveButton.performClick()
        assertTrue(d.runUntil(5000) { !dayLogs(token).contains("یوگا") })
    }
}
