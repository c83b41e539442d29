/*
 * Holds the date and user weight for the add-activity-log screen and rebuilds them from a
 * navigation Bundle. Either key falls back to 0 when it is missing.
 */
package app.addlog

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddActivityLogFragmentArgs(
    val date: Long =0,
    val userWeight: Float =0f) : NavArgs {
     companion object {
        @JvmStatic
         fun fromBundle(bundle: Bundle): AddActivityLogFragmentArgs {

            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = AddActivityLogFragmentArgs::class.java.classLoader
            val __date : Long
             // Presence alone picks the branch, so a stored 0 and an absent key give the same
             // value.
             if (bundle.containsKey("date")) {
                 __date = bundle.getLong("date")
             } else {
                 __date = 0
             }
             val __userWeight : Float
             if (bundle.containsKey("userWeight")) {
                 __userWeight = bundle.getFloat("userWeight")
             } else {
                 __userWeight = 0.0F
             }
            return AddActivityLogFragmentArgs(__date, __userWeight)
        }
    }
}
