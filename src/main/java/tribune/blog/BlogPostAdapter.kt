/*
 * Binds a mutable list of blog posts into rows that show the author, an optional featured image,
 * autolinked text, the date, like and comment counts and a featured badge. Taps are not handled
 * here. Each holder wires its views to BlogRowClickListener with a numeric code, and that listener
 * pushes posts, users or ids into the adapter's PublishSubjects, which callers read through the
 * Observable properties. Hashtag and mention taps go through AutoLinkClickListener instead. Both
 * listener kinds read and write lastClickTime, so one debounce covers the whole list.
 */
package tribune.blog

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import tribune.feed.LineCountPreDrawListener
import tribune.feed.placeLoadMoreBelow
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkTextView
import app.diet.util.DateUtils
import java.util.regex.Pattern

/**
 * context must be set before the first holder is created, because the holder setup and the image
 * loads dereference it with !!.
 */
class BlogPostAdapter(
    var context: Context? = null,
    var posts: MutableList<BlogPost>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elapsed-realtime stamp of the last accepted tap. Both listener classes drop a tap that comes
     * less than 1000 ms after it.
     */
    var lastClickTime: Long = 0
    /**
     * Only the listeners emit on these subjects. PublishSubject does not replay, so a subscriber
     * sees only taps made after it subscribes.
     */
    var postClicks: io.reactivex.subjects.PublishSubject<BlogPost> = io.reactivex.subjects.PublishSubject.create<BlogPost>()
    var likeClicks: io.reactivex.subjects.PublishSubject<BlogPost> = io.reactivex.subjects.PublishSubject.create<BlogPost>()
    var menuClicks: io.reactivex.subjects.PublishSubject<BlogPost> = io.reactivex.subjects.PublishSubject.create<BlogPost>()
    var userClicks: io.reactivex.subjects.PublishSubject<UserSearch> = io.reactivex.subjects.PublishSubject.create<UserSearch>()
    var tagClicks: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create<String>()

    /**
     * These are the same objects as the subjects, captured once at construction, so reassigning a
     * subject var later leaves these pointing at the old one.
     */
    val postEvents: io.reactivex.Observable<BlogPost> = postClicks
    val menuEvents: io.reactivex.Observable<BlogPost> = menuClicks
    val userEvents: io.reactivex.Observable<UserSearch> = userClicks
    val tagEvents: io.reactivex.Observable<String> = tagClicks
    val likeEvents: io.reactivex.Observable<BlogPost> = likeClicks

    override fun getItemCount(): Int {
        return posts.size
    }

    /**
     * Multiplies by the system density and truncates: 16 at density 2.75 gives 44, and 3 at 1.5
     * gives 4.
     */
    fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).run {
            val item = posts[position]
            val content = item.text
            if (content.trim().isNotEmpty()) {
                val firstLetter =
                    "" + content.trim()[0]// first character of the post text
                // Tests only the first character: text opening with an English letter or a digit
                // fails and gets the start-aligned layout below, while text opening with a letter
                // from another script passes.
                val hasFa = Pattern.compile("[^a-zA-Z0-9-.]").matcher(firstLetter)
                descriptionView.visibility = View.VISIBLE
                descriptionView.text = content
                descriptionView.viewTreeObserver.addOnPreDrawListener(
                    LineCountPreDrawListener(
                        holder
                    )
                )
                // When the first character matches, the load-more view keeps whatever layout it
                // has in the row's XML, which this branch puts back on a recycled row.
                if (hasFa.matches()) {
                    placeLoadMoreBelow(loadMoreView, descriptionView.id)
                } else {
                    val view = loadMoreView
                    val descView = descriptionView
                    // Fresh params mean no rule from an earlier bind of this recycled row
                    // survives. The load-more text sits at the parent's start, and its bottom
                    // lines up with the description's bottom.
                    val paramsLtr = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    paramsLtr.addRule(RelativeLayout.ALIGN_PARENT_START)
                    paramsLtr.addRule(RelativeLayout.ALIGN_BOTTOM, descView.id)
                    view.setPaddingRelative(0, 0, 60.dpToPx(), 3.dpToPx())
                    // setMargins takes absolute left, top, right and bottom values, so the 16 dp
                    // lands on the right even though the padding above is relative.
                    paramsLtr.setMargins(0, 4.dpToPx(), 16.dpToPx(), 0)
                    view.setBackgroundResource(R.drawable.gradient_blog_row_ltr)
                    view.layoutParams = paramsLtr
                }
            } else {
                // Text made only of spaces counts as blank, so "   " hides both the text and its
                // load-more control.
                loadMoreView.visibility = View.GONE
                descriptionView.visibility = View.GONE
            }
            dateView.text = DateUtils.getTimeAgo(item.createdAt)
            likeCountView.text = item.likes.toString()
            likeIcon.setImageResource(if (item.isLiked) R.drawable.icn_like_selected else R.drawable.icn_like_unselect)

            commentCountView.text = item.comments.toString()
            // Built on every bind; it holds only the adapter, so it needs no position.
            descriptionView.setAutoLinkOnClickListener(AutoLinkClickListener(this@BlogPostAdapter))
            if (item.featuredImagePath == "") {
                postImage.visibility = View.GONE
            } else {
                postImage.visibility = View.VISIBLE
                // DiskCacheStrategy.NONE keeps Glide from writing this image to its disk cache.
                val requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                Glide.with(context!!)
                    .load(item.featuredImagePath)
                    .apply(requestOptions)
                    .error(R.drawable.ic_notification)
                    .placeholder(R.drawable.ic_notification)
                    .into(postImage)
            }
            headerTitle.text = item.user?.userName
            // Null, empty and the literal text "null" all count as no avatar.
            if (item.user?.avatarPath != null && item.user?.avatarPath != "null" && item.user?.avatarPath != "") {
                Glide.with(context!!)
                    .load(item.user?.avatarPath)
                    .error(R.drawable.avatar)
                    .placeholder(R.drawable.avatar)
                    .into(headerImage)
            } else {
                // Clearing first cancels any load still pending on this recycled view, so an
                // earlier row's avatar cannot arrive after the default is set.
                Glide.with(context!!).clear(headerImage)
                headerImage.setImageResource(R.drawable.avatar)
            }
            // Null is treated like false; the badge shows only when featured is true.
            item.featured?.let { featured ->
                if (featured) {
                    this.featureCard.visibility = View.VISIBLE
                } else {
                    this.featureCard.visibility = View.GONE
                }
            } ?: run {
                this.featureCard.visibility = View.GONE

            }
        }
    }

    /**
     * There is only one view type. attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_blog_post, viewGroup, false)
        )
    }

    /**
     * An inner class, so the setup below can reach the adapter's context and hand the adapter to
     * each listener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerImage: ImageView = view.findViewById(R.id.headerImage)
        val headerTitle: TextView = view.findViewById(R.id.headerTitle)
        val postImage: ImageView = view.findViewById(R.id.image)
        val descriptionView: AutoLinkTextView = view.findViewById(R.id.description)
        val dateView: TextView = view.findViewById(R.id.date)
        val likeIcon: ImageView = view.findViewById(R.id.like)
        val likeCountView: TextView = view.findViewById(R.id.likeCount)
        val commentCountView: TextView = view.findViewById(R.id.commentCount)
        val loadMoreView: TextView = view.findViewById(R.id.loadMore)
        val featureCard: MaterialCardView = view.findViewById(R.id.featurePost)

        init {
            val action = view.findViewById<ImageView>(R.id.actions)
            val comment = view.findViewById<ImageView>(R.id.comment)
            val share = view.findViewById<ImageView>(R.id.share)
            val author = view.findViewById<RelativeLayout>(R.id.userHeader)
            // Links are configured once per holder rather than per bind; only hashtags and
            // mentions are detected, both in the same blue.
            descriptionView.autoLinkModes = arrayOf(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION)
            descriptionView.setHashtagModeColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.blue
                )
            )
            descriptionView.setMentionModeColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.blue
                )
            )
            // Codes map to BlogRowClickListener branches: 0 like count, 1 whole row, 2 author
            // header, 3 share, 4 load more, 5 comment, 6 actions, 7 like icon.
            likeCountView.setOnClickListener(BlogRowClickListener(this@BlogPostAdapter, this, 0))
            itemView.setOnClickListener(BlogRowClickListener(this@BlogPostAdapter, this, 1))
            author.setOnClickListener(BlogRowClickListener(this@BlogPostAdapter, this, 2))
            share.setOnClickListener(BlogRowClickListener(this@BlogPostAdapter, this, 3))
            loadMoreView.setOnClickListener(BlogRowClickListener(this@BlogPostAdapter, this, 4))
            comment.setOnClickListener(BlogRowClickListener(this@BlogPostAdapter, this, 5))
            action.setOnClickListener(BlogRowClickListener(this@BlogPostAdapter, this, 6))
            likeIcon.setOnClickListener(BlogRowClickListener(this@BlogPostAdapter, this, 7))
        }
    }

}
