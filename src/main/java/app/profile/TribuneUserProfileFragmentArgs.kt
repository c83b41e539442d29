/*
 * Holds the profile screen's navigation argument and rebuilds it from a Bundle. A missing userName
 * falls back to the constructor's default, a literal two-quote string. A key that is present with
 * a null value throws IllegalArgumentException.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class TribuneUserProfileFragmentArgs(
        val userName: String = "\"\""
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TribuneUserProfileFragmentArgs {
            bundle.classLoader = TribuneUserProfileFragmentArgs::class.java.classLoader
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userName = "\"\""
            }
            return TribuneUserProfileFragmentArgs(__userName)
        }
    }
}
