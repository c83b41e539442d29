/*
 * Holds the navigation argument name, which fromBundle reads from a Bundle. An absent key gets the
 * same default literal as the constructor, while a key stored with a null value yields null.
 */
package gn

import android.os.Bundle
import androidx.navigation.NavArgs

data class TribuneUserFullNameFragmentArgs(val name: String? = "\"\"") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TribuneUserFullNameFragmentArgs {
            bundle.classLoader = TribuneUserFullNameFragmentArgs::class.java.classLoader
            val __name: String? = if (bundle.containsKey("name")) {
                bundle.getString("name")
            } else "\"\""
            return TribuneUserFullNameFragmentArgs(__name)
        }
    }

}
