/*
 * Rebuilds the add-food screen's arguments from a Bundle and uses a default for each absent key:
 * lunch for meal, 0 for date and the text null for persianMeal.
 */
package app.food.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddFoodFragmentArgs(
    val meal: String = "lunch",
    val date: Long = 0L,
    val persianMeal: String? = "null"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFoodFragmentArgs {
            // Setting the class loader first lets the bundle unparcel its values with this class's
            // loader.
            bundle.classLoader = AddFoodFragmentArgs::class.java.classLoader
            val _meal : String
            // A meal key that is present but holds null throws IllegalArgumentException, while a
            // present persianMeal key may hold null and keeps it.
            if (bundle.containsKey("meal")) {
                _meal = bundle.getString("meal") ?:
                        throw IllegalArgumentException("Argument \"meal\" is marked as non-null but was passed a null value.")
            } else {
                _meal = "lunch"
            }
            val _date : Long
            if (bundle.containsKey("date")) {
                _date = bundle.getLong("date")
            } else {
                _date = 0L
            }
            val _persianMeal : String?
            if (bundle.containsKey("persianMeal")) {
                _persianMeal = bundle.getString("persianMeal")
            } else {
                _persianMeal = "null"
            }
            return AddFoodFragmentArgs(_meal, _date, _persianMeal)
        }
    }
}
