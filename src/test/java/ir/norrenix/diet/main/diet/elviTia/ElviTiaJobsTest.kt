package ir.norrenix.diet.main.diet.elviTia

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import diet.meals.DietMealAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.plan.PlanKit
import ir.norrenix.diet.shop.viewNew.ShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import swipe.SwipeButton
import torlaLin.ActiveDietFragment

/** The cheat-day screen as the plan's meal row opens it for the day shown. */
@RunWith(RobolectricTestRunner::class)
class ElviTiaJobsTest {
    private val kit = PlanKit()
    private val d = kit.driver

    @After
    fun stop() = d.stop()

    /**
     * A personal diet (or the predefined one) made on the server, its days [cheatDays] (1-based) marked cheat days,
     * paid for today if [paid]; the plan tab's first meal row's cheat-day link tapped.
     */
    private fun open(paid: Boolean, cheatDays: List<Int> = emptyList(), predefined: Boolean = false): ElviTiaActivity {
        kit.signIn()
        if (paid) kit.paidToday()
        if (predefined) d.call("POST", "v2/preDefinedDiet/generate", "{\"preDefinedId\":\"pd-veg\"}", kit.token)
        else d.call("POST", "v2/diet/generate", "{\"dietTypeId\":\"dt-personal\",\"goal\":\"lose\"}", kit.token)
        for (day in cheatDays) d.call("POST", "v2/diet/${kit.activeDiet()["_id"].asText()}/cheat", "{\"day\":\"$day\",\"isCheat\":true}", kit.token)
        val main = kit.planTab(1)
        val list = d.fragment<ActiveDietFragment>(main).binding!!.mealsRecycler
        assertTrue(d.runUntil(5000) { list.childCount > 0 })
        d.tap((list.findContainingViewHolder(list.getChildAt(0)) as DietMealAdapter.DietMealViewHolder).binding.container)
        return d.follow(main) as ElviTiaActivity
    }

    private fun cheat(day: Int) = kit.activeDiet()["days"][day - 1]["isElviTia"].asBoolean()

    /** The user's finger across the switch, from its start to its end ([on]) or back, through the screen's window. */
    private fun swipe(a: Activity, on: Boolean) {
        val b = a.findViewById<View>(R.id.swipeButton)
        val at = IntArray(2).also { b.getLocationInWindow(it) }
        val y = at[1] + b.height / 2f
        val (from, to) = (at[0] + 5f to at[0] + b.width - 5f).let { if (on) it else it.second to it.first }
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to))
            a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        d.runUntil(1000)
    }

    /** Without a subscription the day is locked: a swipe changes nothing; the lock's button opens the shop for the cheat day. */
    @Test
    fun lockedWithoutSubscription_opensTheShop() {
        val a = open(paid = false)
        assertTrue(d.screenText(a).toString(), d.shows(a, "شما اشتراک ندارید"))
        swipe(a, on = true)
        assertFalse(cheat(1))
        d.tap(a.findViewById(R.id.lockView))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ShopActivity::class.java.name, next.component!!.className)
        assertEquals("elviTia", next.getStringExtra("scenario"))
    }

    /** With a subscription the day is open: a swipe marks it on the server and the screen closes with the change. */
    @Test
    fun swipeMarksTheDay() {
        val a = open(paid = true)
        assertFalse(a.findViewById<View>(R.id.relLockView).isShown)
        swipe(a, on = true)
        assertTrue(d.runUntil(5000) { cheat(1) })
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    /** Both cheat days used, this one among them: it opens switched on and a swipe back unmarks it. */
    @Test
    fun bothUsed_aMarkedDayCanBeUnmarked() {
        val a = open(paid = true, cheatDays = listOf(1, 2))
        assertTrue(d.runUntil(3000) { a.findViewById<SwipeButton>(R.id.swipeButton).isActive })
        swipe(a, on = false)
        assertTrue(d.runUntil(5000) { !cheat(1) })
        assertTrue(cheat(2))
    }

    /** Both cheat days used on other days: this day shows switched off and a swipe is refused. */
    @Test
    fun bothUsed_aThirdDayIsRefused() {
        val a = open(paid = true, cheatDays = listOf(2, 3))
        d.runUntil(1000)
        assertFalse(a.findViewById<SwipeButton>(R.id.swipeButton).isActive)
        swipe(a, on = true)
        assertFalse(a.findViewById<SwipeButton>(R.id.swipeButton).isActive)
        assertFalse(cheat(1))
        assertFalse(a.isFinishing)
    }

    /** A predefined diet has its own cheat days: the screen says so, and its button goes back. */
    @Test
    fun predefinedDiet() {
        val a = open(paid = true, predefined = true)
        assertTrue(d.screenText(a).toString(), d.screenText(a).any { it.startsWith("روز آزاد رژیم") })
        d.tapText(a.window.decorView, "بازگشت")
        assertTrue(a.isFinishing)
    }
}
