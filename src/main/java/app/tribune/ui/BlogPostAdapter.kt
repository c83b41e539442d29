/*
 * Binds one user's tribune posts into RecyclerView rows, filling the text, date, like and comment
 * counts, an optional featured image, the user header and a featured badge. Each holder wires its
 * views to BlogPostClickListener with a numeric type code, and text links go to
 * AutoLinkClickListener. Both listeners report back through the adapter's subjects or start
 * activities, debounced by the shared lastClickTime. context must be set before holders are
 * created, since init and image loading dereference it with !!.
 */
package app.tribune.ui

import io.reactivex.Observable
import android.view.LayoutInflater
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.diet.util.DateUtils
import app.subject.BroadcastSubject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.posts.User
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkTextView
import tribune.feed.LineCountPreDrawListener
import tribune.feed.placeLoadMoreBelow
import java.util.regex.Matcher
import java.util.regex.Pattern

class BlogPostAdapter(
    var context: Context? = null,
    var posts: MutableList<BlogPost>,
    var user: User
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each subject is also exposed as a read-only Observable below. Those are captured once at
     * construction, so reassigning a subject var later leaves its Observable on the old subject.
     */
    var postClickSubject = BroadcastSubject<BlogPost>()
    var likeClickSubject = BroadcastSubject<BlogPost>()
    var idClickSubject = BroadcastSubject<String>()
    var menuClickSubject = BroadcastSubject<BlogPost>()

    val postClicks: Observable<BlogPost> = postClickSubject
    val idClicks: Observable<String> = idClickSubject
    val likeClicks: Observable<BlogPost> = likeClickSubject
    val menuClicks: Observable<BlogPost> = menuClickSubject

    /**
     * Elapsed-realtime millis of the last accepted tap, shared by every row and by both listener
     * types, so one accepted tap blocks all others in the list for 1000 ms.
     */
    var lastClickTime = 0L

    override fun getItemCount(): Int {
        return posts.size
    }

    /**
     * Converts using the system display density and truncates: at density 2.75, 3 dp gives 8.25
     * and becomes 8 px.
     */
    fun dpToPx(dp: Int): Int =
        (dp * (Resources.getSystem().displayMetrics.density)).toInt()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as BlogPostViewHolder)) {

            posts[position].let { post ->

                with(post) {
                    // Text is shown only when it has a non-whitespace character; otherwise the
                    // description and load-more views are both hidden below.
                    if (!post.text.isNullOrEmpty() && text.trim().isNotEmpty() && !post.text.isNullOrBlank() && post.text.isNotEmpty()) {
                        // The class matches one character that is not an ASCII letter, digit,
                        // hyphen or dot, so the first trimmed character counts as Persian for any
                        // such character; text starting with # or an emoji takes the Persian
                        // branch too.
                        val p: Pattern =
                            Pattern.compile("[^a-zA-Z0-9-.]")
                        val m: Matcher = p.matcher(text.trim()[0].toString())
                        val characterIsPersian = m.matches()

                        description.visibility = View.VISIBLE
                        description.text = text
                        // A LineCountPreDrawListener for this holder is added to the description's
                        // view tree observer on every bind, so it runs before the text is next
                        // drawn.
                        description.viewTreeObserver
                            .addOnPreDrawListener(LineCountPreDrawListener(holder))
                        // Text starting with a Latin character gets the left-to-right "load more" layout
                        if (!characterIsPersian) {
                            val loadMore = holder.loadMore
                            val id = holder.description.id
                            val layoutParam = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParam.addRule(RelativeLayout.ALIGN_BOTTOM, id)
                            // An end padding of 60 dp and a bottom padding of 3 dp, with a 4 dp
                            // top margin and a 16 dp end margin, place the load-more view against
                            // the start edge at the description's bottom.
                            loadMore.setPaddingRelative(0, 0, dpToPx(60), dpToPx(3))
                            layoutParam.setMargins(0, dpToPx(4), dpToPx(16), 0)
                            loadMore.setBackgroundResource(R.drawable.gradient_blog_row_ltr)
                            loadMore.layoutParams = layoutParam
                        } else {
                            // Text starting with a Persian character gets the layout's own "load more" below
                            // the description, as a recycled holder may still have the left-to-right one.
                            placeLoadMoreBelow(loadMore, holder.description.id)
                        }
                    } else {
                        loadMore.visibility = View.GONE
                        description.visibility = View.GONE
                    }

                    // The date, like and comment fields are set on every bind, so a recycled
                    // holder shows this post's values.
                    date.text = DateUtils.getTimeAgo(createdAt)
                    likeCount.text = likes.toString()
                    likeIcon.setImageResource(
                        if (isLiked) R.drawable.icn_like_selected
                        else R.drawable.icn_like_unselect
                    )
                    commentCount.text = comments.toString()
                    // A fresh listener is attached on each bind; it holds only the adapter, so it
                    // reads the shared lastClickTime and context.
                    description.setAutoLinkOnClickListener(AutoLinkClickListener(this@BlogPostAdapter))



                    // Only an exactly empty path hides the image. Any other value is handed to
                    // Glide, which shows the notification icon while loading and on failure.
                    if (featuredImagePath == "") {
                        image.visibility = View.GONE
                    } else {
                        image.visibility = View.VISIBLE

                        var requestOptions = RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                        // Rows 0 to 14 cache images on disk with ALL, and later rows skip disk
                        // caching: position 14 is cached, 15 is not.
                        if (position < 15) {
                            requestOptions = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        }
                        Glide.with(context!!).load(post.featuredImagePath)
                            .apply(requestOptions).error(R.drawable.ic_notification)
                            .placeholder(R.drawable.ic_notification).into(image)
                    }

                    // Every row shows the adapter's user rather than a per-post author. The avatar
                    // loads only when avatarPath is not null, not the text null and not empty;
                    // otherwise headerImage keeps whatever it already shows.
                    holder.headerTitle.setText(this@BlogPostAdapter.user.userName)
                    if (this@BlogPostAdapter.user.avatarPath != null && this@BlogPostAdapter.user.avatarPath != "null" && this@BlogPostAdapter.user.avatarPath != "") {
                        Glide.with(context!!).load(
                            this@BlogPostAdapter.user.avatarPath
                        )
                            .error(R.drawable.avatar).placeholder(R.drawable.avatar)
                            .into(headerImage)
                    }

                    // A null or false featured flag hides the badge card, and only true shows it.
                    if (featured == null) {
                        featuredCard.visibility = View.GONE
                    } else {
                        if (featured!!) {
                            featuredCard.visibility = View.VISIBLE
                        } else {
                            featuredCard.visibility = View.GONE
                        }
                    }

                }
            }
        }
    }

    /**
     * Inflates with the adapter's context rather than the parent's; there is one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BlogPostViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_tribune_user_post, parent, false)
        )
    }

    /**
     * Finds its views once, sets hashtag and mention detection in blue, and attaches a
     * BlogPostClickListener to each clickable view.
     */
    inner class BlogPostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.image)
        private val menu = view.findViewById<ImageView>(R.id.menu)
        private val share = view.findViewById<ImageView>(R.id.share)
        val description = view.findViewById<AutoLinkTextView>(R.id.description)
        val date = view.findViewById<TextView>(R.id.date)
        val likeIcon = view.findViewById<ImageView>(R.id.like)
        private val comment = view.findViewById<ImageView>(R.id.comment)
        val likeCount = view.findViewById<TextView>(R.id.likeCount)
        val commentCount = view.findViewById<TextView>(R.id.commentCount)
        val loadMore = view.findViewById<TextView>(R.id.loadMore)
        val headerImage = view.findViewById<ImageView>(R.id.headerImage)
        val headerTitle = view.findViewById<TextView>(R.id.headerTitle)
        val featuredCard = view.findViewById<MaterialCardView>(R.id.featurePost)

        init {
            description.autoLinkModes = arrayOf<AutoLinkMode?>(
                AutoLinkMode.MODE_HASHTAG,
                AutoLinkMode.MODE_MENTION
            )
            description.setHashtagModeColor(ContextCompat.getColor(context!!, R.color.blue))
            description.setMentionModeColor(ContextCompat.getColor(context!!, R.color.blue))

            // Type codes read by BlogPostClickListener: 0 like count, 1 share, 2 whole row, 3 load
            // more, 4 comment, 5 menu, 6 like icon.
            likeCount.setOnClickListener(
                BlogPostClickListener(this@BlogPostAdapter, this, 0)
            )

            share.setOnClickListener(
                BlogPostClickListener(this@BlogPostAdapter, this, 1)
            )

            view.setOnClickListener(
                BlogPostClickListener(this@BlogPostAdapter, this, 2)
            )

            loadMore.setOnClickListener(
                BlogPostClickListener(this@BlogPostAdapter, this, 3)
            )

            comment.setOnClickListener(
                BlogPostClickListener(this@BlogPostAdapter, this, 4)
            )

            menu.setOnClickListener(
                BlogPostClickListener(this@BlogPostAdapter, this, 5)
            )

            likeIcon.setOnClickListener(
                BlogPostClickListener(this@BlogPostAdapter, this, 6)
            )
        }
    }
}
