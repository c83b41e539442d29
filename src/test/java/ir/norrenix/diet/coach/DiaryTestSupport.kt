package ir.norrenix.diet.coach

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import coach.CoachFragment
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared by the diary, meal and personal-food tests. */

fun View.editTexts(): List<EditText> = when (this) {
    is EditText -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).editTexts() }
    else -> emptyList()
}

/** Lays out a list off screen and returns its row [i]'s holder, to tap a view of it. */
fun RecyclerView.row(i: Int): RecyclerView.ViewHolder {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(i)!!
}

/** The answer's JSON of a GET as the signed-in user. */
fun AppDriver.get(path: String, token: String): com.fasterxml.jackson.databind.JsonNode =
    com.fasterxml.jackson.databind.ObjectMapper().readTree(call("GET", path, null, "Bearer $token"))

/** A food logged on the server (another device of the user): 2 slices of bread (162 kcal) today, at lunch unless [meal] says. */
fun AppDriver.logBread(token: String, meal: String = "lunch") =
    call("POST", "v2/foodlog", "{\"food\":\"f-bread\",\"amount\":2,\"unit\":\"u-slice\",\"meal\":\"$meal\",\"date\":${System.currentTimeMillis()}}", "Bearer $token")

class Diary(val main: MainActivity, val coach: CoachFragment, val token: String)

/**
 * The app as the launcher starts it, for a signed-in user (with a diet made on the server when [diet]), after
 * [before] has run with the user's token; the coach tab once its meal rows show.
 */
fun AppDriver.startDiary(app: Application, diet: Boolean = false, before: (String) -> Unit = {}): Diary {
    val token = signIn(app).token!!
    if (diet) call("POST", "v2/diet/generate", "{\"dietTypeId\":\"dt-personal\",\"goal\":\"lose\"}", "Bearer $token")
    before(token)
    val main = follow(launch(SplashActivity::class.java), 20_000) as MainActivity
    val coach = fragment<CoachFragment>(main)
    assertTrue(runUntil { coach.binding!!.recyclerView.isShown && coach.binding!!.recyclerView.childCount > 0 })
    marksAway(main, 3_000, 3_000)
    return Diary(main, coach, token)
}

/** Scrolls the scroll view holding [view] until the view is on screen, as a user's swipe does; the view. */
fun <T : View> AppDriver.reveal(view: T): T {
    var parent = view.parent
    while (parent != null && parent !is androidx.core.widget.NestedScrollView && parent !is android.widget.ScrollView) parent = parent.parent
    val scroll = parent as? ViewGroup ?: return view
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val top = IntArray(2).also { scroll.getLocationInWindow(it) }
    scroll.scrollBy(0, at[1] - top[1] - scroll.height / 3)
    runUntil(300) { false }
    return view
}

/** The coach's meal row named [meal] tapped: the meal screen it opens. */
fun AppDriver.openMeal(d: Diary, meal: String): MealActivity {
    assertTrue("no '$meal' in ${screenText(d.main)}", runUntil { textTarget(d.main.window.decorView, meal) != null })
    tap(reveal(textTarget(d.main.window.decorView, meal)!!))
    return (follow(d.main) as MealActivity).also { marksAway(it, 2_000, 2_000) }
}

/** The meal screen's add-food entry tapped: the hub it opens (its cards drop taps in their first second). */
fun AppDriver.openHub(meal: Activity): AddFoodActivity {
    tapText(meal.window.decorView, "افزودن غذا")
    return (follow(meal) as AddFoodActivity).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
}

/** Hands [from]'s result back to [to], as the system does when [from] closes. */
fun returnResult(from: Activity, to: Activity) =
    shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
