package up

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the followers/followings screen (tribune_user_profile_graph): the user whose lists
 * are shown and which tab opens first. A missing key takes the graph's default.
 */
data class TribuneUserFollowersFragmentArgs(
    val userId: String? = null,
    val userName: String? = null,
    val followersCount: Int = 0,
    val followingCount: Int = 0,
    val followersIsDefaultTab: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TribuneUserFollowersFragmentArgs {
            bundle.setClassLoader(TribuneUserFollowersFragmentArgs::class.java.classLoader)
            return TribuneUserFollowersFragmentArgs(
                if (bundle.containsKey("userId")) bundle.getString("userId") else null,
                if (bundle.containsKey("userName")) bundle.getString("userName") else null,
                if (bundle.containsKey("followersCount")) bundle.getInt("followersCount") else 0,
                if (bundle.containsKey("followingCount")) bundle.getInt("followingCount") else 0,
                if (bundle.containsKey("followersIsDefaultTab")) bundle.getBoolean("followersIsDefaultTab") else true
            )
        }
    }
}
