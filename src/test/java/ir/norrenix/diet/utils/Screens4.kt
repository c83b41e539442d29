package ir.norrenix.diet.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.di.AppComponent
import ir.norrenix.diet.application.App
import ir.norrenix.diet.database.DataBaseRoom
import ir.norrenix.diet.start.AppDriver
import org.robolectric.RuntimeEnvironment

/** Steps the part-4 job tests share: the app's own database, views by id, what the screen shows. */
object Screens4 {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val component: AppComponent get() = app.generatedComponent() as AppComponent
    val db: DataBaseRoom get() = component.singletonComponent.database()

    fun <T : View> view(a: Activity, id: Int): T = a.findViewById<T>(id) ?: error("no view ${a.resources.getResourceName(id)} on ${a.javaClass.simpleName}")

    fun click(a: Activity, id: Int) { check(view<View>(a, id).performClick()) }

    fun text(d: AppDriver, a: Activity): String = d.screenText(a).joinToString("\n")

    fun show(d: AppDriver, a: Activity, label: String) = println("=== $label ${a.javaClass.simpleName}\n  " + d.screenText(a).joinToString("\n  "))
}
