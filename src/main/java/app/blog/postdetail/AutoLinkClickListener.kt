/*
 * Routes taps on auto-linked text to other screens: a hashtag opens the tag posts screen, and any
 * other link mode opens a user profile looked up by name. Each constructor sets exactly one host
 * (a detail fragment, a reply adapter or a comment adapter), and the click handler checks which
 * field was set to decide whose context starts the activity. Only the fragment host throttles
 * repeated taps, using a timestamp stored on the fragment.
 */
package app.blog.postdetail

import android.content.Intent
import android.os.SystemClock
import app.blog.reply.CommentAdapter
import app.blog.reply.ReplyAdapter
import app.diet.util.AnalyticsTracker
import autolink.OnAutoLinkClickListener
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode

class AutoLinkClickListener : OnAutoLinkClickListener {

    /**
     * Only the field passed to the constructor that ran is assigned; the other two stay
     * uninitialized, and onAutoLinkClick tells them apart with isInitialized.
     */
    lateinit var fragment: BlogDetailFragment
    lateinit var replyAdapter: ReplyAdapter
    lateinit var commentAdapter: CommentAdapter

    constructor(fragment: BlogDetailFragment) {
        this.fragment = fragment
    }

    constructor(replyAdapter: ReplyAdapter) {
        this.replyAdapter = replyAdapter
    }

    constructor(commentAdapter: CommentAdapter) {
        this.commentAdapter = commentAdapter
    }


    /**
     * Hosts are tested in a fixed order: fragment, then replyAdapter. commentAdapter is used
     * without a check because the third constructor is the only other way to build an instance.
     */
    override fun onAutoLinkClick(autoLinkMode: AutoLinkMode?, text: String?) {
        if (autoLinkMode == AutoLinkMode.MODE_HASHTAG) {
            if (::fragment.isInitialized) {
                // Ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - fragment.lastRequestTime < 1000)
                    return
                // The timestamp is stored before the activity starts. A tap at 1500 ms records
                // 1500, so a tap at 2200 gives 700, which is under 1000, and returns early.
                fragment.lastRequestTime = SystemClock.elapsedRealtime()
                // Trimming and then dropping the first character turns a tapped "#salad " into the
                // tag "salad".
                Intent(fragment.context, TagPostsActivity::class.java).putExtra("Tag", text!!.trim().substring(1)).also { intent ->
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The fragment's context may be null, and in that case nothing is launched.
                    fragment.context?.let {
                        it.startActivity(intent)
                    }
                }
            } else if (::replyAdapter.isInitialized) {
                Intent(replyAdapter.context, TagPostsActivity::class.java).putExtra("Tag", text!!.trim().substring(1)).also { intent ->
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    replyAdapter.context!!.startActivity(intent)
                }
            } else {
                Intent(commentAdapter.context, TagPostsActivity::class.java).putExtra("Tag", text!!.trim().substring(1)).also { intent ->
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    commentAdapter.context!!.startActivity(intent)
                }
            }
        } else {
            // Every mode other than hashtag is handled as a mention. The same trim and substring
            // turn "@chef" into "chef", and userId is always "-1", so the profile screen receives
            // only the name.
            if (::fragment.isInitialized) {
                // Ignore clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - fragment.lastRequestTime < 1000)
                    return
                fragment.lastRequestTime = SystemClock.elapsedRealtime()
                fragment.context?.let {
                    it.startActivity(Intent(fragment.context, TribuneUserProfileActivity::class.java).putExtra("userId", "-1").putExtra("userName", text!!.trim().substring(1)))
                }
            } else if (::replyAdapter.isInitialized) {
                // The mention analytics event is logged only on the two adapter paths, not on the
                // fragment path.
                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_mention_clicked")
                replyAdapter.context!!.startActivity(Intent(replyAdapter.context, TribuneUserProfileActivity::class.java).putExtra("userId", "-1").putExtra("userName", text!!.trim().substring(1)))
            }  else {
                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_mention_clicked")
                commentAdapter.context!!.startActivity(Intent(commentAdapter.context, TribuneUserProfileActivity::class.java).putExtra("userId", "-1").putExtra("userName", text!!.trim().substring(1)))
            }
        }
    }

}
