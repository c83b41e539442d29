/*
 * Feeds a RecyclerView with two kinds of rows from one list of ViewModelBlogItem: a post row for
 * entries without suggestions, and a horizontal strip of suggested users for entries that have
 * them. getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the same list position. Events reach callers through the
 * Observable properties, which are backed by the BroadcastSubject fields. Clicks in the suggestion
 * strip come back through SuggestionActionRouter into itemClickSubject, followSubject and
 * deleteSubject. Post rows dereference context with !!, so it must be set before they are created
 * or bound.
 */
package tribune.feed

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.blogitem.ViewModelBlogItem
import app.diet.util.DateUtils
import app.subject.BroadcastSubject
import app.ui.listeners.DispatchingClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkTextView
import io.reactivex.Observable
import java.util.regex.Pattern

class FeedAdapter(var context: Context? = null, var items: MutableList<ViewModelBlogItem>) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	var lastClickTime: Long = 0
	var postClickSubject = BroadcastSubject<BlogPost>()
	var userSubject = BroadcastSubject<UserSearch>()
	var postSubject = BroadcastSubject<BlogPost>()
	var textSubject = BroadcastSubject<String>()
	var itemSubject = BroadcastSubject<ViewModelBlogItem>()
	var clickSubject = BroadcastSubject<String>()
	var deleteSubject = BroadcastSubject<UserSearch>()
	var itemClickSubject = BroadcastSubject<UserSearch>()
	var followSubject = BroadcastSubject<UserSearch>()
	private val TYPE_USERS = 1
	private val TYPE_POST = 2

	// Clicks
	val postClicks: Observable<BlogPost> = postClickSubject
	val userClicks: Observable<UserSearch> = userSubject
	val textClicks: Observable<String> = textSubject
	val itemClicks: Observable<ViewModelBlogItem> = itemSubject
	val linkClicks: Observable<String> = clickSubject
	val deleteClicks: Observable<UserSearch> = deleteSubject
	val itemClickClicks: Observable<UserSearch> = itemClickSubject
	val followClicks: Observable<UserSearch> = followSubject

	/**
	 * An entry with a non-null suggestions list is a suggestion row even if it also carries a
	 * blogPost. Every other entry is treated as a post row.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (items[position].suggestions != null) TYPE_USERS else TYPE_POST
	}

	/**
	 * Looks up every view of a post row once and gives each control its own
	 * PostActionClickListener, so no listeners are created during binding.
	 */
	inner class PostHolder(view: View) : RecyclerView.ViewHolder(view) {
		val headerImage: ImageView
		val headerTitle: TextView
		val image: ImageView
		val description: AutoLinkTextView
		val date: TextView
		val likeIcon: ImageView
		val likeCount: TextView
		val commentCount: TextView
		val loadMore: TextView
		val followButton: TextView
		val featureCard: MaterialCardView

		init {
			val userHeader = view.findViewById<RelativeLayout>(R.id.userHeader)
			headerImage = view.findViewById(R.id.headerImage)
			val actions = view.findViewById<ImageView>(ir.dorravo.R.id.actions)
			val share = view.findViewById<ImageView>(R.id.share)
			headerTitle = view.findViewById(R.id.headerTitle)
			image = view.findViewById(R.id.image)
			description = view.findViewById(R.id.description)
			date = view.findViewById(R.id.date)
			likeIcon = view.findViewById(R.id.like)
			val comment = view.findViewById<ImageView>(R.id.comment)
			likeCount = view.findViewById(R.id.likeCount)
			commentCount = view.findViewById(R.id.commentCount)
			loadMore = view.findViewById(R.id.loadMore)
			followButton = view.findViewById(R.id.follow)
			featureCard = view.findViewById(R.id.featurePost)

			// Only hashtags and mentions become links, and both use the same blue. The colour is
			// read through the adapter's context, which must be non-null when the holder is built.
			description.apply {
				autoLinkModes = arrayOf(
					AutoLinkMode.MODE_HASHTAG,
					AutoLinkMode.MODE_MENTION
				)

				setHashtagModeColor(
					ContextCompat.getColor(
						this@FeedAdapter.context!!, R.color.blue
					)
				)

				setMentionModeColor(
					ContextCompat.getColor(
						this@FeedAdapter.context!!, R.color.blue
					)
				)
			}

			// Each listener gets this holder and a distinct code, from 0 for the like count to 8
			// for the user header, so one listener class serves all nine controls.
			likeCount.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 0))
			followButton.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 1))
			actions.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 2))
			share.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 3))
			view.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 4))
			loadMore.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 5))
			comment.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 6))
			likeIcon.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 7))
			userHeader.setOnClickListener(PostActionClickListener(this@FeedAdapter, this, 8))

		}
	}

	/**
	 * Holds the see-more link and the inner horizontal list. The list's adapter is supplied on
	 * each bind, not here.
	 */
	inner class SuggestionsHolder(view: View) : RecyclerView.ViewHolder(view) {
		internal val seeMore: TextView = view.findViewById(R.id.seeMore)
		internal var suggestionList: RecyclerView = view.findViewById(R.id.recyclerView)

		init {
			seeMore.setOnClickListener(DispatchingClickListener(this@FeedAdapter))
		}
	}

	/**
	 * Any view type other than TYPE_POST gets the suggestion layout, not only TYPE_USERS.
	 */
	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == TYPE_POST)
			PostHolder(
				LayoutInflater.from(context)
					.inflate(R.layout.row_blog_post, viewGroup, false)
			) else
			SuggestionsHolder(
				LayoutInflater.from(context)
					.inflate(R.layout.item_tribune_suggestion, viewGroup, false)
			)

	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is PostHolder) {
			// Entries with null suggestions arrive here and must carry a blogPost, or the !!
			// throws.
			val blogPost = items[position].blogPost
			val text = blogPost!!.text
			// featured has three outcomes: true shows the feature card and follow button, false
			// hides both, and null falls to the run block, which also hides them. Every case sets
			// visibility, so a recycled row never keeps the previous post's state.
			blogPost.featured?.let {
				with(holder) {
					if (it) {
						featureCard.visibility = View.VISIBLE
						followButton.visibility = View.VISIBLE

						blogPost.user.let {
							// A missing user, a null relation or the value cancel gets the else
							// label. Any other relation string gets the first label.
							if (it?.relation != null && it.relation != "cancel") {
								followButton.text = "دنبال شده"
							} else {
								followButton.text = "دنبال کردن"
							}
						}

					} else {
						featureCard.visibility = View.GONE
						followButton.visibility = View.GONE
					}
				}
			} ?: run {
				holder.featureCard.visibility = View.GONE
				holder.followButton.visibility = View.GONE
			}
			if (text.trim().isNotEmpty()) {
				// Direction is judged from the first non-blank character alone. Text starting with
				// "Hello" reads as left-to-right, while text starting with "#" or a Persian letter
				// reads as right-to-left.
				val rtl = isRtl("" + text.trim()[0])
				holder.description.visibility = View.VISIBLE
				holder.description.text = text
				holder.description.viewTreeObserver
					.addOnPreDrawListener(LineCountPreDrawListener(holder))

				// Only left-to-right text re-anchors load-more. Right-to-left text keeps the
				// layout's own placement, which the else branch puts back on a recycled row.
				if (!rtl) {
					setLoadMoreAlignPrentLtr(holder.loadMore, holder.description.id)
				} else {
					placeLoadMoreBelow(holder.loadMore, holder.description.id)
				}
			} else {
				// Blank or whitespace-only text hides both the description and the load-more link.
				holder.loadMore.visibility = View.GONE
				holder.description.visibility = View.GONE
			}

			holder.date.text = DateUtils.getTimeAgo(blogPost.createdAt)
			holder.likeCount.text = blogPost.likes.toString()
			holder.likeIcon
				.setImageResource(
					if (blogPost.isLiked)
						R.drawable.icn_like_selected
					else
						R.drawable.icn_like_unselect
				)

			holder.commentCount.text = blogPost.comments.toString()
			holder.description
				.setAutoLinkOnClickListener(AutoLinkClickHandler(this))

			// Only the exact empty string hides the image; any other value goes to Glide.
			if (blogPost.featuredImagePath == "") {
				holder.image.visibility = View.GONE
			} else {
				holder.image.visibility = View.VISIBLE
				var requestOptions = RequestOptions()
					.diskCacheStrategy(
						DiskCacheStrategy.NONE
					)
				// Disk caching is turned on only when holder.adapterPosition is below 15. Otherwise the image
				// is loaded with no disk cache.
				if (holder.adapterPosition < 15) {
					requestOptions = RequestOptions()
						.diskCacheStrategy(
							DiskCacheStrategy.ALL
						)
				}

				// The notification icon is shown both while loading and when the load fails.
				Glide.with(context!!)
					.load(blogPost.featuredImagePath)
					.apply(requestOptions)
					.error(R.drawable.ic_notification)
					.placeholder(R.drawable.ic_notification)
					.into(holder.image)
			}
			holder.headerTitle.text =
				blogPost.user?.userName
			// The avatar counts as present only when the path is non-null, not the literal string
			// null, and not empty. Inside the block, this is that Boolean.
			with(
				blogPost.user?.avatarPath != null &&
						blogPost.user?.avatarPath != "null" &&
						blogPost.user?.avatarPath != ""
			) {
				if (this) {
					// Clearing first cancels any load still pending from an earlier binding of
					// this recycled holder, so an old avatar cannot land on the new row.
					Glide.with(context!!).clear(
						holder.headerImage
					)

					Glide.with(context!!)
						.applyDefaultRequestOptions(
							RequestOptions().diskCacheStrategy(
								DiskCacheStrategy.NONE
							)
						)
						.load(blogPost.user?.avatarPath)
						.error(R.drawable.avatar)
						.placeholder(R.drawable.avatar)
						.into(holder.headerImage)

				}
				else {
					// With no usable path, any pending load is cleared and the bundled avatar
					// drawable is set directly.
					Glide.with(context!!).clear(holder.headerImage)
					holder.headerImage.setImageResource(R.drawable.avatar)
				}
			}

		} else if (holder is SuggestionsHolder) {
			val suggestions = items[position].suggestions
			// See more appears only with ten or more suggestions: nine entries hide it, ten show
			// it.
			holder.seeMore.visibility = if (suggestions!!.size >= 10) View.VISIBLE else View.GONE
			// A new inner adapter is built on every bind, so the strip always shows the current
			// suggestions list. Its clicks are routed through SuggestionActionRouter into this
			// adapter's subjects.
			val adapter = SuggestedUsersAdapter(
				context,
				suggestions as MutableList<UserSearch>,
				SuggestionActionRouter(this)
			)
			// The strip scrolls horizontally. Its item animator, if there is one, has change
			// animations turned off, so an updated row, such as one with a new follow label,
			// redraws without a cross-fade.
			val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
			holder.suggestionList.layoutManager = layoutManager
			(holder.suggestionList.itemAnimator as SimpleItemAnimator?)
				?.supportsChangeAnimations = false
			holder.suggestionList.adapter = adapter
		}
	}

	override fun getItemCount(): Int = items.size

	/**
	 * Uses the system display density rather than the adapter's context, and truncates the result:
	 * 3dp at density 2.625 is 7.875, giving 7px.
	 */
	fun dpToPx(dp: Int): Int {
		return (dp * Resources.getSystem().displayMetrics.density).toInt()
	}

	// Text whose first character is not a Latin letter, digit, '-' or '.' is treated as right-to-left
	private fun isRtl(s: String): Boolean {
		// matches() needs the whole string to fit a single-character class, so any input longer
		// than one character returns false. The caller passes exactly one character.
		return Pattern.compile("[^a-zA-Z0-9-.]").matcher(s).matches()
	}

	/**
	 * Replaces the link's layout params with new ones, which drops every rule from the XML layout.
	 * The link sits at the parent's start with its bottom aligned to the description's bottom,
	 * with 60dp end padding, a 16dp right margin and a left-to-right gradient background.
	 * Assigning layoutParams last applies all of this in one layout request.
	 */
	private fun setLoadMoreAlignPrentLtr(view: View, anchorId: Int) {
		val params = RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT
		)

		params.addRule(RelativeLayout.ALIGN_PARENT_START)
		params.addRule(RelativeLayout.ALIGN_BOTTOM, anchorId)
		view.setPaddingRelative(0, 0, dpToPx(60), dpToPx(3))
		params.setMargins(0, dpToPx(4), dpToPx(16), 0)
		view.setBackgroundResource(R.drawable.gradient_blog_row_ltr)
		view
			.layoutParams = params
	}
}
