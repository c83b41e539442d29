/*
 * Navigation arguments for the camera fragment, holding one flag that defaults to true.
 */
package tribune.camera

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraFragmentArgs(val openFromShareFragment: Boolean = true) : NavArgs {
    override fun toString(): String =
        "TribuneAddPostCaptureCameraFragmentArgs(openFromShareFragment=$openFromShareFragment)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(CameraFragmentArgs::class.java.classLoader)
            val __openFromShareFragment: Boolean
            // A missing key gives true, the same as the constructor default, so an empty bundle
            // and a default instance agree.
            __openFromShareFragment = if (bundle.containsKey("openFromShareFragment")) {
                bundle.getBoolean("openFromShareFragment")
            } else {
                true
            }
            return CameraFragmentArgs(__openFromShareFragment)
        }
    }
}
