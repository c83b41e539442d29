/*
 * An RxJava Consumer that turns an emitted item into a screen action chosen by actionCode. Code 0
 * opens a user's profile from a UserSearchNull. Code 1 opens a profile or post detail according to
 * a UserActivityLog's entity. Code 2 asks the presenter to set the follow status to "none", and
 * any other code sets it to "blocked". The item is cast without a check, so actionCode must match
 * the emitted type or a ClassCastException is thrown. Before each follow-status request, the
 * clicked log is stored in fragment.pendingActivity.
 */
package app.tribune.useractivity

import android.content.Intent
import io.reactivex.functions.Consumer
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view.TribuneUserActivitiesFragment
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.tribune.search.UserSearchNull
import ir.norrenix.diet.network.models.tribune.userLog.UserActivityLog
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.entity.FollowStatus
import java.util.Locale

class ActivityLogConsumer(val fragment: TribuneUserActivitiesFragment, val actionCode: Int) :
    Consumer<Any> {
    override fun accept(t: Any?) {
        when (actionCode) {
            ActivityLogConstants.goToUserProfile -> (fragment).apply {
                val intent =
                    Intent(fragment.context, TribuneUserProfileActivity::class.java)
                // The cast here lets the next putExtra read userName from t without casting again.
                intent.putExtra(
                    "userId",
                    (t as UserSearchNull)._id
                )
                intent.putExtra(
                    "userName",
                    (t)
                        .userName
                )
                startActivity(intent)
            }
            ActivityLogConstants.activityClickListener -> (fragment).apply {
                // FOLLOW_REQUEST, FOLLOW_ACCEPT and FOLLOW open the profile of the log's user.
                // COMMENT and REPLY open post detail with PostId and CommentId. Any other entity
                // opens post detail with PostId only.
                val intent = when ((t as UserActivityLog).entity) {
                    ActivityLogConstants.followRequest -> Intent(
                        context,
                        TribuneUserProfileActivity::class.java
                    )
                        .putExtra("userId", (t).user._id)
                        .putExtra("userName", t.user.userName)
                    ActivityLogConstants.reply -> Intent(
                        context,
                        TribunePostDetailActivity::class.java
                    )
                        .putExtra("PostId", t.post)
                        .putExtra("CommentId", t.entityId)

                    ActivityLogConstants.comment -> Intent(
                        context,
                        TribunePostDetailActivity::class.java
                    )
                        .putExtra("PostId", t.post)
                        .putExtra("CommentId", t.entityId)
                    ActivityLogConstants.acceptedFollowRequest -> Intent(
                        context,
                        TribuneUserProfileActivity::class.java
                    )
                        .putExtra("userId", (t).user._id)
                        .putExtra("userName", (t).user.userName)
                    ActivityLogConstants.follow -> Intent(
                        context,
                        TribuneUserProfileActivity::class.java
                    )
                        .putExtra("userId", (t).user._id)
                        .putExtra("userName", (t).user.userName)
                    else -> Intent(context, TribunePostDetailActivity::class.java)
                        .putExtra("PostId", (t).post)
                }
                // This branch launches through fragment.startActivityLaunch, while the profile
                // branch above calls startActivity directly.
                fragment.startActivityLaunch.launch(intent)
            }
            ActivityLogConstants.unblockUserListener -> (fragment).apply {
                val activityLog = t as UserActivityLog
                // The log is recorded before the request begins, so it is set even if no token is
                // available and no call follows.
                fragment.pendingActivity = activityLog
                SecurePreferences.getInstance(requireContext()).getToken("null")?.let {
                    // The status is the enum name lowercased, so NONE is sent as "none". No
                    // request is made when getToken returns null.
                    fragment.presenter.updateFollowStatus(
                        it,
                        activityLog.user._id,
                        FollowStatus.NONE.name.lowercase(Locale.getDefault())
                    )
                }
            }
            // Block the user of the clicked activity
            else -> (fragment).apply {
                // This follows the same steps as the unblock branch, but FollowStatus.BLOCKED
                // sends "blocked" for the log's user.
                val activityLog = t as UserActivityLog
                fragment.pendingActivity = activityLog
                SecurePreferences.getInstance(requireContext()).getToken("null")?.let {
                    fragment.presenter.updateFollowStatus(
                        it,
                        activityLog.user._id,
                        FollowStatus.BLOCKED.name.lowercase(Locale.getDefault())
                    )
                }
            }
        }
    }
}
