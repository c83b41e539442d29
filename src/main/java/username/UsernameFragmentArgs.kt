/*
 * Holds the userName navigation argument. fromBundle sets the class loader, then reads userName.
 * It keeps null when the key holds null and uses the default, two double-quote characters, when
 * the key is absent.
 */
package username

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UsernameFragmentArgs(
    val userName: String? = "\"\""
) : NavArgs {
    override fun toString(): String {
        return "TribuneUserNameFragmentArgs(userName=" + userName + ')'
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsernameFragmentArgs {
            bundle.classLoader = UsernameFragmentArgs::class.java.classLoader
            val __userName : String? = if (bundle.containsKey("userName")) {
                bundle.getString("userName")
            } else {
                "\"\""
            }
            return UsernameFragmentArgs(__userName)
        }
    }
}
