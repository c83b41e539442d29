/*
 * Rebuilds the before/after screen's navigation arguments from a Bundle, requiring both uri and
 * mode to be present and non-null strings.
 */
package app.beforeafter

import android.os.Bundle
import androidx.navigation.NavArgs

data class BeforeAfterFragmentArgs(val uri: String, val mode: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeforeAfterFragmentArgs {
            bundle.setClassLoader(BeforeAfterFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null fail with different messages, and uri is
            // checked first, so a bundle with mode but no uri fails before mode is read.
            if (!bundle.containsKey("uri")) {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("uri") ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val string2 = bundle.getString("mode") ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            return BeforeAfterFragmentArgs(string, string2)
        }
    }
}
