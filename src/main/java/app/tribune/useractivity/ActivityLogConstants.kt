/*
 * Integer codes pick a branch in the listeners, consumers and presenter, and the strings match
 * UserActivityLog.entity. Values repeat (activityClickListener and requestClickListener are both
 * 1), so a code is only distinct within its own dispatcher.
 */
package app.tribune.useractivity

class ActivityLogConstants {
    companion object{
        const val activityClickListener=1
        const val backClickListener=0
        const val requestClickListener=1
        const val follow="FOLLOW"
        const val comment="COMMENT"
        const val followRequest="FOLLOW_REQUEST"
        const val acceptedFollowRequest="FOLLOW_ACCEPT"
        const val reply="REPLY"
        const val unblockUserListener=2
        const val goToUserProfile=0
        const val getFollowers=0
        const val changeFollow=1
    }
}
