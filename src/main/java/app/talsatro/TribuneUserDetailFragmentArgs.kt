/*
 * Reads the fragment's navigation argument back out of a Bundle: fromBundle returns
 * showSettingView from the key of that name, or false when the key is absent.
 */
package app.talsatro

import android.os.Bundle
import androidx.navigation.NavArgs

data class TribuneUserDetailFragmentArgs(
  val showSettingView: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TribuneUserDetailFragmentArgs {
      bundle.setClassLoader(TribuneUserDetailFragmentArgs::class.java.classLoader)
      val __showSettingView : Boolean
      if (bundle.containsKey("showSettingView")) {
        __showSettingView = bundle.getBoolean("showSettingView")
      } else {
        __showSettingView = false
      }
      return TribuneUserDetailFragmentArgs(__showSettingView)
    }
  }
}
