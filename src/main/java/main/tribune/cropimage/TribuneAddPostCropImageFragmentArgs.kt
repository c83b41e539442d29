/*
 * Holds the crop screen's navigation arguments and rebuilds them from a Bundle, using the declared
 * defaults for missing keys.
 */
package main.tribune.cropimage

import android.os.Bundle
import androidx.navigation.NavArgs

data class TribuneAddPostCropImageFragmentArgs(
    val path: String = "\"\"",
    val openFromShareFragment: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TribuneAddPostCropImageFragmentArgs {
            bundle.classLoader = TribuneAddPostCropImageFragmentArgs::class.java.classLoader
            return TribuneAddPostCropImageFragmentArgs(
                if (bundle.containsKey("path"))
                    bundle.getString("path") ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                else "\"\"",
                if (bundle.containsKey("openFromShareFragment"))
                    bundle.getBoolean("openFromShareFragment") else true
            )
        }
    }
}
