/*
 * Holds the typed argument for the kitchen and shopping screen. fromBundle reads an optional
 * "tabPosition" int and uses page 0 when the key is missing.
 */
package home.kitchenshopping

import android.os.Bundle
import androidx.navigation.NavArgs

data class KitchenShoppingFragmentArgs(
    val tabPosition: Int = 0,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KitchenShoppingFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = KitchenShoppingFragmentArgs::class.java.classLoader
            val __tabPosition : Int
            if (bundle.containsKey("tabPosition")) {
                __tabPosition = bundle.getInt("tabPosition")
            } else {
                __tabPosition = 0
            }
            return KitchenShoppingFragmentArgs(__tabPosition)
        }
    }
}
