package ir.norrenix.diet.plan

import android.view.View
import app.fragment3.PlanFragment
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.start.AppDriver
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** What the plan-tab and wizard tests share: a signed-in user, the plan tab as the app opens it, the server's diets. */
class PlanKit {
    val driver = AppDriver()
    val context = RuntimeEnvironment.getApplication()
    val phone = "09120000000"
    var token = ""

    fun signIn() { token = "Bearer " + driver.signIn(context, phone).token }

    /** A subscription on the server that ends at noon today: the diet's first day is paid, the next ones locked. */
    fun paidToday() = driver.server.setSubscription(phone, java.time.LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())

    /** Taps the shown view (or its clickable parent) whose text is [text], in the latest dialog. */
    fun tapInDialog(text: String) = driver.tapText(ShadowDialog.getLatestDialog().window!!.decorView, text)

    /** Taps away, as a user does, the coach marks [screen] shows one after another, and closes the reminder offer after them by its icon. */
    fun marksAway(screen: android.app.Activity) {
        driver.marksAway(screen)
        (ShadowDialog.getLatestDialog() as? app.dialog.ReminderDialog)?.takeIf { it.isShowing }?.let { driver.tap(it.findViewById(R.id.close)) }
    }

    /**
     * The app as the launcher starts it (the splash syncs the user's diet and subscription, then starts MainActivity),
     * its coach marks tapped away, its bottom bar's plan tab tapped, then the plan tab's page: 0 diet programs, 1 my program.
     */
    fun planTab(page: Int): MainActivity {
        val main = driver.follow(driver.launch(SplashActivity::class.java), 20_000) as MainActivity
        marksAway(main)
        driver.tap(main.binding.navigationTab.findViewById<View>(R.id.navigation_plan))
        driver.runUntil(1000)
        driver.tap(driver.fragment<PlanFragment>(main).binding!!.tabLayout.getTabAt(page)!!.view)
        marksAway(main)
        return main
    }

    /** The user's diets as the server holds them. */
    fun diets(): List<JsonNode> =
        ObjectMapper().readTree(driver.call("GET", "v2/diet/list", null, token))["diets"].toList()

    fun activeDiet() = diets().single { !it["isCanceled"].asBoolean() }
}
