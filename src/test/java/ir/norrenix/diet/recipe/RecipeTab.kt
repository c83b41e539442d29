package ir.norrenix.diet.recipe

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.start.AppDriver
import org.junit.Assert.assertTrue

/** The recipe tab as a signed-in user opens it: the app's first screen (MainActivity), then its tab. */
fun AppDriver.recipeTab(): MainActivity = launch(MainActivity::class.java).also {
    runUntil(1_500) { false } // the tab's cards drop taps within their interval after the clock's start
    tap(it.binding.navigationTab.findViewById<View>(R.id.navigation_recipe))
}

/** Taps the shown [text] on [from] (waited for) and returns the screen it opens. */
fun AppDriver.openFrom(from: Activity, text: String): Activity {
    tapText(from.window.decorView, text)
    return follow(from) ?: error("$text opened nothing")
}

/** A recipe's detail as a user reaches it: [food] in the kitchen, the recipe tab suggests [name], a tap opens it. */
fun AppDriver.recipeDetail(auth: String, food: String, name: String): Activity {
    call("POST", "v2/kitchen", "{\"food\":\"$food\",\"amount\":1,\"unit\":\"u-unit\"}", auth)
    val detail = openFrom(recipeTab(), name)
    runUntil(1_500) { false } // the detail's cards drop taps within their interval after the clock's start
    return detail
}

/**
 * Taps the shown [text] under [root] (a screen's or a sheet's) as clickText does (the view showing exactly it, else the
 * first holding it, or its nearest clickable parent), through tap: it fails when a user couldn't reach it.
 */
fun AppDriver.tapText(root: View, text: String) {
    assertTrue(screenText(root).toString(), runUntil { screenText(root).any { text in it } })
    val texts = shownViews(root).filter { it is TextView && it !is EditText }.map { it as TextView }
    var v: View? = texts.firstOrNull { it.text.toString() == text } ?: texts.first { text in it.text }
    while (v != null && !v.isClickable) v = v.parent as? View
    tap(v ?: error("nothing to tap holds $text"))
}
