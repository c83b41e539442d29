package ir.norrenix.diet.recipe

import android.app.Activity
import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.start.AppDriver

/** The recipe tab as a signed-in user opens it: the app's first screen (MainActivity), then its tab. */
fun AppDriver.recipeTab(): MainActivity = launch(MainActivity::class.java).also {
    runUntil(1_500) { false } // the tab's cards drop taps within their interval after the clock's start
    marksAway(it) // the diary's coach marks lie over the tabs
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

