package ir.norrenix.diet.plan

import android.app.Activity
import android.content.Intent
import app.fragment3.PlanFragment
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.tabs.TabLayout
import ir.norrenix.diet.R
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.start.AppDriver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the plan-tab and wizard tests share: a signed-in user, the plan tab, frames that run, clicks by text. */
class PlanKit {
    val driver = AppDriver()
    val context = RuntimeEnvironment.getApplication()
    val phone = "09120000000"
    var token = ""

    fun signIn() { token = "Bearer " + driver.signIn(context, phone).token }

    /** Clicks the shown view (or its clickable parent) whose text is [text], in the latest dialog. */
    fun clickInDialog(text: String) {
        check(driver.clickText(ShadowDialog.getLatestDialog().window!!.decorView, text))
    }

    /** The splash as the launcher starts it: it syncs the user's diet and subscription, then starts MainActivity. */
    fun runSplash(): Intent? {
        val splash = driver.launch(SplashActivity::class.java)
        var next: Intent? = null
        driver.runUntil(20_000) { next = shadowOf(splash).nextStartedActivity; next != null }
        return next
    }

    /** Tab 1 of MainActivity (the plan tab) on the given page: 0 diet programs, 1 my program. */
    fun planTab(page: Int): PlanHost {
        val host = driver.launch(PlanHost::class.java)
        host.show(PlanFragment())
        driver.runUntil(500)
        host.findViewById<TabLayout>(R.id.tabLayout).getTabAt(page)!!.select()
        driver.runUntil(1000)
        return host
    }

    /** The user's diets as the server holds them. */
    fun diets(): List<JsonNode> =
        ObjectMapper().readTree(driver.call("GET", "v2/diet/list", null, token))["diets"].toList()

    fun text(a: Activity) = driver.screenText(a)
}
