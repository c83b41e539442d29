package ir.norrenix.diet.main.tribuneV2.userProfile.profile.entity

/**
 * The follow relation between the viewer and a profile. The lower-case names are the strings the
 * server sends and takes ("accept" = following, "pending" = request sent, "block", "follow",
 * "cancel"); NONE means no relation, and REQUESTED (index 6) that the profile asked to follow the
 * viewer. BLOCKED is the status the activity log sends to block a user.
 */
enum class FollowStatus {
    NONE, FOLLOW, ACCEPT, PENDING, BLOCK, CANCEL, REQUESTED, BLOCKED
}
