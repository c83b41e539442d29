package gn

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the full-name editor (tribune_user_setting_graph): the name shown first, null when
 * none is set.
 */
data class TribuneUserFullNameFragmentArgs(val name: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TribuneUserFullNameFragmentArgs {
            bundle.setClassLoader(TribuneUserFullNameFragmentArgs::class.java.classLoader)
            return TribuneUserFullNameFragmentArgs(if (bundle.containsKey("name")) bundle.getString("name") else null)
        }
    }
}
