/*
 * Turns taps on hashtags and mentions in a post's text into screen launches. A hashtag opens that
 * tag's post list. Any other mode, null included, logs an analytics event and opens a user profile
 * by name. These taps share the adapter's one-second debounce with the row buttons.
 */
package tribune.blog

import android.content.Intent
import android.os.SystemClock
import autolink.OnAutoLinkClickListener
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import app.diet.util.AnalyticsTracker

class AutoLinkClickListener(
    val adapter: BlogPostAdapter
) : OnAutoLinkClickListener {
    override fun onAutoLinkClick(
        modeName: AutoLinkMode?,
        react: String?
    ) {
        // A tap less than 1000 ms after the last accepted tap anywhere in the list is dropped, and
        // the stamp is left as it was.
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
            return
        }
        adapter.lastClickTime = SystemClock.elapsedRealtime()
        if (modeName == AutoLinkMode.MODE_HASHTAG) {
            val intent = Intent(adapter.context, TagPostsActivity::class.java)
            // Trimming and then dropping the first character strips the marker, so " #diet "
            // becomes "diet"; react must be non-null here.
            intent.putExtra("Tag", react!!.trim().substring(1))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            adapter.context?.startActivity(intent)
        } else {
            AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_mention_clicked")
            adapter.context?.startActivity(
                Intent(adapter.context, TribuneUserProfileActivity::class.java)
                    .putExtra("userId", "-1")
                    .putExtra("userName", react!!.trim().substring(1))
            )
        }
    }
}
