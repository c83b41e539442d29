/*
 * Handles taps on auto-linked text in the adapter's rows. A hashtag opens the tag's posts screen
 * with the tag text. Any other link mode logs a mention event and opens a user profile looked up
 * by user name. Both paths start the activity from the adapter's context, and the type passed in
 * does not change the outcome.
 */
package app.ui.diet

import android.content.Intent
import autolink.OnAutoLinkClickListener
import app.diet.util.AnalyticsTracker
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode

class MentionClickListener(private val adapter: TribuneActivityAdapter, private val type: Int) : OnAutoLinkClickListener {

    // Hashtags open the tag's posts, mentions open the user's profile by user name
    override fun onAutoLinkClick(autoLinkMode: AutoLinkMode, s: String?) {
        // The four branches hold the same code, so 0, 1, 2 and any other type behave alike.
        when (type) {
            0 -> {
                // Enum constants are single instances, so identity comparison is enough; every
                // mode other than hashtag, not only mentions, falls to the profile branch.
                if (autoLinkMode === AutoLinkMode.MODE_HASHTAG) {
                    // The text is trimmed and its first character dropped, so " #salad" becomes
                    // "salad"; s must be non-null and leave at least one character after trimming,
                    // or this throws.
                    val intent = Intent(adapter.context, TagPostsActivity::class.java)
                        .putExtra("Tag", s!!.trim().substring(1))
                    // NEW_TASK lets the activity start from a context that is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // With no context on the adapter the intent is built but nothing is started.
                    adapter.context?.startActivity(intent)
                } else {
                    // A null tracker only skips logging; the profile still opens.
                    val tracker = AnalyticsTracker.getInstance(App.context)
                    tracker?.logEvent("tribune_mention_clicked")
                    // userId goes out as "-1", leaving the user name, e.g. "@chef" becomes "chef",
                    // as the only key.
                    adapter.context?.startActivity(
                        Intent(adapter.context, TribuneUserProfileActivity::class.java).putExtra(
                            "userId",
                            "-1"
                        ).putExtra("userName", s!!.trim().substring(1))
                    )
                }
            }
            1 -> {
                if (autoLinkMode === AutoLinkMode.MODE_HASHTAG) {
                    val intent = Intent(adapter.context, TagPostsActivity::class.java)
                        .putExtra("Tag", s!!.trim().substring(1))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    adapter.context?.startActivity(intent)
                } else {
                    val tracker = AnalyticsTracker.getInstance(App.context)
                    tracker?.logEvent("tribune_mention_clicked")
                    adapter.context?.startActivity(
                        Intent(adapter.context, TribuneUserProfileActivity::class.java).putExtra(
                            "userId",
                            "-1"
                        ).putExtra("userName", s!!.trim().substring(1))
                    )
                }
            }
            2 -> {
                if (autoLinkMode === AutoLinkMode.MODE_HASHTAG) {
                    val intent = Intent(adapter.context, TagPostsActivity::class.java)
                        .putExtra("Tag", s!!.trim().substring(1))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    adapter.context?.startActivity(intent)
                } else {
                    val tracker = AnalyticsTracker.getInstance(App.context)
                    tracker?.logEvent("tribune_mention_clicked")
                    adapter.context?.startActivity(
                        Intent(adapter.context, TribuneUserProfileActivity::class.java).putExtra(
                            "userId",
                            "-1"
                        ).putExtra("userName", s!!.trim().substring(1))
                    )
                }
            }
            else -> {
                // Covers any remaining type with the same handling.
                if (autoLinkMode === AutoLinkMode.MODE_HASHTAG) {
                    val intent = Intent(adapter.context, TagPostsActivity::class.java)
                        .putExtra("Tag", s!!.trim().substring(1))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    adapter.context?.startActivity(intent)
                } else {
                    val tracker = AnalyticsTracker.getInstance(App.context)
                    tracker?.logEvent("tribune_mention_clicked")
                    adapter.context?.startActivity(
                        Intent(adapter.context, TribuneUserProfileActivity::class.java).putExtra(
                            "userId",
                            "-1"
                        ).putExtra("userName", s!!.trim().substring(1))
                    )
                }
            }
        }
    }
}
