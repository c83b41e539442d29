package ir.norrenix.diet.home

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ir.norrenix.diet.start.AppDriver

/** The fragments of a screen, nested ones and sheets included. */
fun fragments(activity: Activity): List<Fragment> {
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all((activity as FragmentActivity).supportFragmentManager)
}

/** The first fragment of type [T] the screen shows, waited for. */
inline fun <reified T : Fragment> AppDriver.fragment(activity: Activity, ms: Long = 5_000): T {
    var found: T? = null
    runUntil(ms) { found = fragments(activity).filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
    return found ?: error("no ${T::class.java.simpleName} in ${fragments(activity).map { it.javaClass.simpleName }}")
}

/** Waits until some visible text of the screen contains [text]. */
fun AppDriver.shows(activity: Activity, text: String, ms: Long = 10_000) =
    runUntil(ms) { screenText(activity).any { text in it } }

/** A screen's binding kept in a private (or internal) field named binding. */
@Suppress("UNCHECKED_CAST")
fun <T> bindingOf(owner: Any): T = owner.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(owner) as T
