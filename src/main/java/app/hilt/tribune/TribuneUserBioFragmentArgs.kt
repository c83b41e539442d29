/*
 * Rebuilds the bio screen's navigation argument from a Bundle; the bio key must be present but its
 * value may be null.
 */
package app.hilt.tribune

import android.os.Bundle
import androidx.navigation.NavArgs

data class TribuneUserBioFragmentArgs(val bio: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TribuneUserBioFragmentArgs {
            bundle.setClassLoader(TribuneUserBioFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("bio")) {
                throw IllegalArgumentException("Required argument \"bio\" is missing and does not have an android:defaultValue")
            }
            // Unlike the missing-key case, a null value is passed on as it is, so a bundle holding
            // bio = null yields a null bio.
            val string = bundle.getString("bio")
            return TribuneUserBioFragmentArgs(string)
        }
    }
}
