/*
 * Builds the navigation actions that leave the user profile screen, each pairing a resource action
 * id with a Bundle that holds one string argument. The companion factories return them as
 * NavDirections, and each argument defaults to a two-character string made of quote marks.
 */
package app.talsatro

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

public class TribuneUserDetailFragmentDirections private constructor() {
  public data class ActionTribuneUserProfileFragmentToTribuneUserNameFragment(
    public val userName: String? = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_tribuneUserProfileFragment_to_tribuneUserNameFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // A null userName is still stored under the key, so the receiving side sees the key present
      // with a null value.
      result.putString("userName", this.userName)
      return result
    }
  }

  public data class ActionTribuneUserProfileFragmentToTribuneUserName(
    public val name: String? = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_tribuneUserProfileFragment_to_tribuneUser_Name

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("name", this.name)
      return result
    }
  }

  public data class ActionTribuneUserProfileFragmentToTribuneUserPrivacyFragment(
    public val privacy: String? = "\"\""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_tribuneUserProfileFragment_to_tribuneUserPrivacyFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("privacy", this.privacy)
      return result
    }
  }

  public companion object {
    public fun actionTribuneUserProfileFragmentToTribuneUserNameFragment(userName: String? =
        "\"\""): NavDirections = ActionTribuneUserProfileFragmentToTribuneUserNameFragment(userName)

    /**
     * Targets a different action id from the factory above, and its argument key is name instead
     * of userName.
     */
    public fun actionTribuneUserProfileFragmentToTribuneUserName(name: String? = "\"\""):
        NavDirections = ActionTribuneUserProfileFragmentToTribuneUserName(name)

    public fun actionTribuneUserProfileFragmentToTribuneUserPrivacyFragment(privacy: String? =
        "\"\""): NavDirections = ActionTribuneUserProfileFragmentToTribuneUserPrivacyFragment(privacy)
  }
}
