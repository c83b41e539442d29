/*
 * Opens the followers or followees list for the profile shown in a TribuneUserProfileFragment.
 * Action 0 uses the follower count and passes true as the last navigation argument; every other
 * action uses the followee count and passes false. Both branches read the fragment's cached
 * profileResponse, do nothing while it is null, and apply the same access check before navigating,
 * reading the user name lazily from the fragment's navigation arguments.
 */
package app.profile

import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.entity.FollowStatus
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import java.util.Locale

class ProfileNavigationClickListener constructor(
    private val fragment: TribuneUserProfileFragment,
    private val argsLazy: NavArgsLazy<TribuneUserProfileFragmentArgs>,
    private val action: Int

) : View.OnClickListener {
    /**
     * Example: a public profile whose relations target is block and whose source is not accept,
     * viewed by someone else, fails the check, so the click does nothing; the same profile with a
     * null target opens.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Enum names are lowercased before comparison, so relation strings must arrive in
            // lower case to match.
            0 -> {

                // This is whatever the fragment last cached; a click before the profile loads is
                // ignored.
                val response = fragment.profileResponse
                if (response != null) {
                    // A zero follower count never navigates, whatever the access rules say. Access
                    // is granted when the stored blog_user_id equals the profile id, or the
                    // relation source is "accept", or the status is "public" and
                    // the target is absent or is not "block".
                    if ((response.followers ?: 0) > 0) {
                        // Opens for the profile owner, or when the relation and the profile status allow it
                        if (SecurePreferences.getInstance(fragment.requireContext())
                                .prefs.getString("blog_user_id", "") ==
                            response.user._id ||
                            (response.relations.source != null &&
                                response.relations.source == FollowStatus.ACCEPT.name.lowercase(
                                    Locale.getDefault()
                                )) ||
                            (if (response.relations.target != null)
                                response.relations.target != FollowStatus.BLOCK.name.lowercase(
                                    Locale.getDefault()
                                ) && response.user.status == "public"
                            else response.user.status == "public")
                        ) {
                            // The userId !! requires the fragment to hold its profile id before
                            // the list can open; true is passed only from this follower-count
                            // branch.
                            fragment.findNavController().navigate(
                                TribuneUserProfileFragmentDirections.actionTribuneUserProfileFragment2ToTribuneUserFollowersAndFollowingFragment(
                                    fragment.userId!!,
                                    argsLazy.value.userName,
                                    0,
                                    0,
                                    true
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                val response = fragment.profileResponse
                if (response != null) {
                    // A null followee count counts as zero, so the list never opens in that case.
                    if ((response.followees ?: 0) > 0) {
                        // Opens for the profile owner, or when the relation and the profile status allow it
                        if (SecurePreferences.getInstance(fragment.requireContext())
                                .prefs.getString("blog_user_id", "") ==
                            response.user._id ||
                            (response.relations.source != null &&
                                response.relations.source == FollowStatus.ACCEPT.name.lowercase(
                                    Locale.getDefault()
                                )) ||
                            (if (response.relations.target != null)
                                response.relations.target != FollowStatus.BLOCK.name.lowercase(
                                    Locale.getDefault()
                                ) && response.user.status == "public"
                            else response.user.status == "public")
                        ) {
                            // Identical to the follower navigation except that the final argument
                            // is false.
                            fragment.findNavController().navigate(
                                TribuneUserProfileFragmentDirections.actionTribuneUserProfileFragment2ToTribuneUserFollowersAndFollowingFragment(
                                    fragment.userId!!,
                                    argsLazy.value.userName,
                                    0,
                                    0,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
