/*
 * Rebuilds the meal screen's navigation arguments from a Bundle. It requires a parcelable array
 * under the key "meal" and casts each element to VelveLinEntity. A missing key and a key mapped to
 * null fail with different IllegalArgumentException messages.
 */
package app.meal.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity

/**
 * Because meal is an Array, the generated equals and hashCode compare the array reference, not its
 * elements.
 */
data class MealFragmentArgs(val meal: Array<VelveLinEntity>) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MealFragmentArgs {
            // The class loader must be set before reading, or the bundle cannot unparcel the
            // VelveLinEntity elements.
            bundle.classLoader = MealFragmentArgs::class.java.classLoader
            val __meal =
                    if (bundle.containsKey("meal")) {
                        // getParcelableArray yields Parcelable elements, and each is cast, so an
                        // element of another type throws ClassCastException; a null array falls
                        // through to the exception below.
                        val meal = bundle.getParcelableArray("meal")?.map { it as ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity }?.toTypedArray()
                                ?: throw IllegalArgumentException("Argument \"meal\" is marked as non-null but was passed a null value.")
                        meal
                    } else {
                        throw IllegalArgumentException("Required argument \"meal\" is missing and does not have an android:defaultValue")
                    }
            return MealFragmentArgs(__meal)
        }
    }
}
