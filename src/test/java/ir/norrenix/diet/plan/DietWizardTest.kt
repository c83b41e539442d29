package ir.norrenix.diet.plan

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.diet.activitylevel.DietOverviewFragment
import app.prefs.UserPreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity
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

/** Jobs of the diet-generation wizard (DorlaVikActivity): its steps, the overview, generating, leaving. */
@RunWith(RobolectricTestRunner::class)
class DietWizardTest {
    private val kit = PlanKit()
    @After fun stop() = kit.driver.stop()

    private fun wizard(): DorlaVikActivity {
        val type = DietType("", "بر اساس هدف و سطح فعالیت شما", 30, "normal", "dt-personal", "", true, "رژیم شخصی سازی شده", 0)
        val a = kit.driver.launch(DorlaVikActivity::class.java, Intent(kit.context, DorlaVikActivity::class.java).putExtra("Type", type))
        kit.driver.runUntil(5000) { kit.text(a).contains("رژیم شخصی سازی شده") }
        return a
    }

    private fun step(a: DorlaVikActivity): Fragment = a.supportFragmentManager.findFragmentById(R.id.content)!!

    /** Answers each step as a user would (first choice of each list, "no" to a special diet, the weight shown), up to the overview. */
    private fun walkToOverview(a: DorlaVikActivity): DietOverviewFragment {
        val seen = ArrayList<String>()
        repeat(14) {
            val f = step(a)
            if (f is DietOverviewFragment) return f
            seen.add(f.javaClass.simpleName)
            val root = f.requireView()
            val no = root.findViewById<View>(R.id.no)
            if (no != null) no.performClick()
            else {
                kit.driver.shownViews(root).filterIsInstance<RecyclerView>().firstOrNull()?.let { list ->
                    kit.driver.runUntil(3000) { list.childCount > 0 && list.getChildAdapterPosition(list.getChildAt(0)) >= 0 }
                    val row = list.getChildAt(0)
                    (kit.driver.shownViews(row).firstOrNull { it.hasOnClickListeners() } ?: row).performClick()
                    kit.driver.runUntil(500)
                }
                if (step(a) === f) root.findViewById<View>(R.id.submit)?.performClick()
            }
            kit.driver.runUntil(3000) { step(a) !== f }
        }
        throw AssertionError("no overview after $seen")
    }

    @Test
    fun withoutSubscription_stepsReachTheOverview_andGenerateSendsToTheShop() {
        kit.signIn()
        val a = wizard()
        assertTrue(kit.text(a).toString(), kit.text(a).contains("رژیم شخصی سازی شده"))
        walkToOverview(a).requireView().findViewById<View>(R.id.submit).performClick()
        kit.driver.runUntil(1000)
        val shop = shadowOf(a).nextStartedActivity
        assertEquals(ShopActivity::class.java.name, shop.component!!.className)
        assertEquals("generate", shop.getStringExtra("scenario"))
        assertTrue(kit.diets().isEmpty())
    }

    @Test
    fun withSubscription_generateMakesTheDietOnTheServer_andClosesTheWizard() {
        kit.signIn()
        kit.driver.server.setSubscription(kit.phone, System.currentTimeMillis() + 30L * 86_400_000)
        kit.runSplash()
        assertTrue(UserPreferences.getInstance(kit.context).getSubscriptionExpireDate(-1) > System.currentTimeMillis())
        val a = wizard()
        walkToOverview(a).requireView().findViewById<View>(R.id.submit).performClick()
        assertTrue(kit.driver.runUntil(10_000) { a.isFinishing })
        val diet = kit.diets().single { !it["isCanceled"].asBoolean() }
        assertEquals("weightLoss", diet["goal"].asText())
        assertEquals(30, diet["days"].size())
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun leavingTheWizardAsksFirst() {
        kit.signIn()
        val a = wizard()
        a.onBackPressed()
        kit.clickInDialog("خیر")
        kit.driver.runUntil(300)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        kit.clickInDialog("بله")
        assertTrue(a.isFinishing)
    }
}
