/*
 * Holds the navigation arguments for the package creation screen and rebuilds them from a Bundle
 * through fromBundle.
 */
package obnolia.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateObnoLiaFragmentArgs(
        val packageId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateObnoLiaFragmentArgs {
            bundle.setClassLoader(CreateObnoLiaFragmentArgs::class.java.classLoader)
            val packageId : String?
            if (bundle.containsKey("packageId")) {
                packageId = bundle.getString("packageId")
            } else {
                throw IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue")
            }
            return CreateObnoLiaFragmentArgs(packageId)
        }
    }
}
