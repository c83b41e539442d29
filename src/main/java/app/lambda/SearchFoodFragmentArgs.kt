/*
 * Navigation arguments for the food search screen, rebuilt from a Bundle key by key, with a
 * default for any key that is missing.
 */
package app.lambda

import android.os.Bundle

import androidx.navigation.NavArgs

data class SearchFoodFragmentArgs(
    val meal: String = "lunch",
    val date: Long = 0,
    val fromObnoLia: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFoodFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this app's classes.
            bundle.classLoader = SearchFoodFragmentArgs::class.java.classLoader
            val __meal : String?
            if (bundle.containsKey("meal")) {
                __meal = bundle.getString("meal")
                // A "meal" key that is present but holds null is rejected with
                // IllegalArgumentException instead of falling back to the default.
                if (__meal == null) {
                    throw IllegalArgumentException("Argument \"meal\" is marked as non-null but was passed a null value.")
                }
            } else {
                __meal = "lunch"
            }
            val __date : Long
            if (bundle.containsKey("date")) {
                __date = bundle.getLong("date")
            } else {
                __date = 0
            }
            val __fromObnoLia : Boolean
            if (bundle.containsKey("fromObnoLia")) {
                __fromObnoLia = bundle.getBoolean("fromObnoLia")
            } else {
                __fromObnoLia = false
            }
            // Example: a bundle holding only date=5 yields meal "lunch", date 5 and fromObnoLia
            // false.
            return SearchFoodFragmentArgs(__meal, __date, __fromObnoLia)
        }
    }
}
