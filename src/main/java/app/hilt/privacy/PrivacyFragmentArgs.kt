/*
 * Navigation arguments holding one optional privacy string, which can be rebuilt from a Bundle
 * with fromBundle.
 */
package app.hilt.privacy

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivacyFragmentArgs(
  val privacy: String? = "\"\""
) : NavArgs {
  override fun toString(): String = "TribuneUserPrivacyFragmentArgs(privacy=$privacy)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrivacyFragmentArgs {
      bundle.classLoader = PrivacyFragmentArgs::class.java.classLoader
      val __privacy : String?
      if (bundle.containsKey("privacy")) {
        __privacy = bundle.getString("privacy")
      } else {
        __privacy = "\"\""
      }
      return PrivacyFragmentArgs(__privacy)
    }
  }
}
