/*
 * Handles taps on hashtags and mentions in a post's text. A hashtag opens the tag's post list, and
 * any other mode opens a user profile. Taps are debounced through the adapter's shared
 * lastClickTime.
 */
package app.tribune.ui

import android.content.Intent
import android.os.SystemClock
import app.diet.util.AnalyticsTracker
import autolink.OnAutoLinkClickListener
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import tribune.feed.IntentHelper

class AutoLinkClickListener(private val adapter: BlogPostAdapter) : OnAutoLinkClickListener {

    override fun onAutoLinkClick(mode: AutoLinkMode?, s: String?) {
        // A tap within 1000 ms of the last accepted tap anywhere in the adapter is dropped, and
        // the time is updated only for taps that pass.
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
            return
        }

        adapter.lastClickTime = SystemClock.elapsedRealtime()
        if (mode == AutoLinkMode.MODE_HASHTAG) {
            // IntentHelper.putTrimmedExtra builds the intent from the clicked text s, with extra
            // key Tag and the new-task flag; nothing starts when the adapter's context is null.
            IntentHelper.putTrimmedExtra(
                s,
                s,
                1,
                "this as java.lang.String).substring(startIndex)",
                Intent(
                    adapter.context,
                    TagPostsActivity::class.java
                ),
                "Tag",
                "Intent(context, TagPosts\u2026xt!!.trim().substring(1))",
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).let {
                adapter.context?.startActivity(it)
            }
        } else {
            // Every non-hashtag mode lands here. The event is logged before the profile intent,
            // which carries userId -1 and the clicked text under userName.
            AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_mention_clicked")
            IntentHelper.putTrimmedExtra(
                s,
                s,
                1,
                "this as java.lang.String).substring(startIndex)",
                Intent(
                    adapter.context,
                    TribuneUserProfileActivity::class.java
                )
                    .putExtra("userId", "-1"),
                "userName",
                "Intent(context, TribuneU\u2026xt!!.trim().substring(1))",
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).let {
                adapter.context?.startActivity(it)
            }
        }
    }
}
