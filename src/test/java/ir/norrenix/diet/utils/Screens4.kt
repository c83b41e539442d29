package ir.norrenix.diet.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.di.AppComponent
import app.prefs.UserPreferences
import ir.norrenix.diet.application.App
import ir.norrenix.diet.database.DataBaseRoom
import ir.norrenix.diet.start.AppDriver
import org.robolectric.RuntimeEnvironment

/** Steps the part-4 job tests share: the app's own database, views by id, what the screen shows. */
object Screens4 {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val component: AppComponent get() = app.generatedComponent() as AppComponent
    val db: DataBaseRoom get() = component.singletonComponent.database()

    /** Drops the UserPreferences singleton, which would otherwise carry the last test's preferences into this one. */
    fun freshPrefs() = UserPreferences::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    fun <T : View> view(a: Activity, id: Int): T = a.findViewById<T>(id) ?: error("no view ${a.resources.getResourceName(id)} on ${a.javaClass.simpleName}")

    fun click(a: Activity, id: Int) { check(view<View>(a, id).performClick()) }

    fun type(a: Activity, id: Int, text: String) { view<TextView>(a, id).text = text }

    /** Clicks the first shown view whose text holds [text], or its nearest clickable parent. */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v !is android.widget.EditText && v.text.contains(text)) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: error("no \"$text\" shown")
        while (v != null && !v.isClickable) v = v.parent as? View
        check(v!!.performClick())
    }

    /** Runs the main looper with its clock moving (layout passes, debounces) until [done], at most [ms]. */
    fun settle(ms: Long = 3000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun text(d: AppDriver, a: Activity): String = d.screenText(a).joinToString("\n")

    fun show(d: AppDriver, a: Activity, label: String) = println("=== $label ${a.javaClass.simpleName}\n  " + d.screenText(a).joinToString("\n  "))
}
