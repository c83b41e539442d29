/*
 * Opens a tag posts screen or a user profile screen when a link in feed text is tapped. It uses
 * the owning FeedAdapter's lastClickTime as a debounce. Text goes through
 * `text!!.trim().substring(1)`, so a null text or a blank trimmed text throws.
 */
package tribune.feed

import android.content.Intent
import android.os.SystemClock
import autolink.OnAutoLinkClickListener
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import app.diet.util.AnalyticsTracker

class AutoLinkClickHandler(private val owner: FeedAdapter) : OnAutoLinkClickListener {
    override fun onAutoLinkClick(module: AutoLinkMode?, text: String?) {
        // Shares owner.lastClickTime with the post action taps, so a link tap within 1000 ms of any
        // accepted tap is ignored, and the reverse also holds.
        if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000){
            return
        } else {
            owner.lastClickTime = SystemClock.elapsedRealtime()
        }
        // The trimmed text loses its first character, so " #tag " is passed as "tag". Only this
        // intent gets FLAG_ACTIVITY_NEW_TASK.
        if (module == AutoLinkMode.MODE_HASHTAG) {
            val intent = Intent(owner.context, TagPostsActivity::class.java)
                .putExtra("Tag", text!!.trim().substring(1)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            owner.context?.startActivity(intent)
        } else {
            // Every mode other than hashtag lands here, not only mentions. The profile is opened
            // with userId "-1" and the name alone, so "@user" becomes "user".
            AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_mention_clicked")
            val intent = Intent(owner.context, TribuneUserProfileActivity::class.java)
                .putExtra("userId", "-1")
                .putExtra("userName", text!!.trim().substring(1))
            owner.context?.startActivity(intent)
        }
    }

}
