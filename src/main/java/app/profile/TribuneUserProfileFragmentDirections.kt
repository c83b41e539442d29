/*
 * Builds the navigation action from the profile screen to its followers-and-following screen. It
 * packs the user id, user name, both counts and the tab that opens first into a Bundle under fixed
 * keys. The companion factory only forwards its arguments to the data class, and the private
 * constructor keeps the outer class from being created.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.norrenix.diet.R

class TribuneUserProfileFragmentDirections private constructor() {

    data class ActionTribuneUserProfileFragment2ToTribuneUserFollowersAndFollowingFragment(
            val userId: String = "\"\"",
            val userName: String = "\"\"",
            val followersCount: Int = 0,
            val followingCount: Int = 0,
            val followersIsDefaultTab: Boolean = true
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_tribuneUserProfileFragment2_to_tribuneUserFollowersAndFollowingFragment


        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("userId", this.userId)
            result.putString("userName", this.userName)
            result.putInt("followersCount", this.followersCount)
            result.putInt("followingCount", this.followingCount)
            // followersIsDefaultTab defaults to true, so the followers tab opens first unless a
            // caller passes false.
            result.putBoolean("followersIsDefaultTab", this.followersIsDefaultTab)
            return result
        }
    }

    companion object {

        fun actionTribuneUserProfileFragment2ToTribuneUserFollowersAndFollowingFragment(userId: String = "\"\"", userName: String = "\"\"", followersCount: Int = 0, followingCount: Int = 0, followersIsDefaultTab: Boolean = true): NavDirections =
                ActionTribuneUserProfileFragment2ToTribuneUserFollowersAndFollowingFragment(userId, userName, followersCount, followingCount, followersIsDefaultTab)
    }
}
