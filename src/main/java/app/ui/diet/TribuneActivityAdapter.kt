/*
 * Binds a list of UserActivityLog entries to a RecyclerView and picks one of five holder kinds
 * from each entry's entity string. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in the name, relative time and avatar and styles the
 * title with spans. Each holder builds its click listeners once and attaches them in init. The
 * listeners share the adapter's lastClickTime and push events into the PublishSubjects, which
 * callers observe through the Observable-typed fields.
 */
package app.ui.diet

import io.reactivex.Observable
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diet.util.DateUtils
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.tribune.search.UserSearchNull
import ir.norrenix.diet.network.models.tribune.userLog.UserActivityLog
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkTextView

/**
 * items is read directly by getItemCount, by every bind and by the click listeners, which index it
 * by the holder's adapter position at tap time. context is nullable in the type, yet every bind
 * path dereferences it with !!, so a null context fails on the first bind.
 */
class TribuneActivityAdapter(val context: Context?, var items: MutableList<UserActivityLog>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Time of the last click the row listeners accepted, in SystemClock.elapsedRealtime
     * milliseconds. There is one value for the whole adapter, so an accepted tap on one row blocks
     * taps on every other row. For example, after a tap accepted at 5000, a tap at 5800 is dropped
     * (800 < 1000) and a tap at 6000 passes. A dropped tap does not move this time.
     */
    var lastClickTime: Long = 0
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct from each other.
     */
    private val typeFollowAccept = 1
    private val typeComment = 2
    private val typeReply = 3
    private val typeDefault = 4
    private val typeFollowRequest = 5

    /**
     * A PublishSubject delivers only to observers subscribed when onNext runs, so a click made
     * before anyone subscribes is lost. itemClicks and userClicks are fed by DefaultClickListener
     * and FollowAcceptClickListener.
     */
    val itemClicks = io.reactivex.subjects.PublishSubject.create<UserActivityLog>()
    val userClicks = io.reactivex.subjects.PublishSubject.create<UserSearchNull>()
    val itemActions = io.reactivex.subjects.PublishSubject.create<UserActivityLog>()
    val itemSecondaryActions = io.reactivex.subjects.PublishSubject.create<UserActivityLog>()

    /**
     * Each holds the same instance as the matching field above, exposed under the Observable type.
     */
    val itemClickEvents: Observable<UserActivityLog> = itemClicks
    val userClickEvents: Observable<UserSearchNull> = userClicks
    val itemActionEvents: Observable<UserActivityLog> = itemActions
    val itemSecondaryEvents: Observable<UserActivityLog> = itemSecondaryActions

    override fun getItemCount(): Int = items.size

    /**
     * FOLLOW and FOLLOW_ACCEPT share the follow-accept holder. The match is exact and
     * case-sensitive, so any other value, such as "follow", falls through to typeDefault.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].entity) {
        "FOLLOW" -> typeFollowAccept
        "FOLLOW_ACCEPT" -> typeFollowAccept
        "FOLLOW_REQUEST" -> typeFollowRequest
        "COMMENT" -> typeComment
        "REPLY" -> typeReply
        else -> typeDefault
    }

    /**
     * Dispatches on the holder's runtime class, so the branch taken depends only on what
     * onCreateViewHolder built. The four activity branches repeat the same steps with a different
     * MentionClickListener number. FollowRequestHolder only sets the name and avatar, because its
     * buttons got their listeners in the holder's init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is FollowAcceptHolder -> {
                val item = items[position]
                holder.apply {
                    // The auto-link settings are reapplied on every bind because a recycled holder
                    // may be reused for another row. These link colours come from App.context,
                    // while the spans below use the adapter's context.
                    titleView.apply {
                        autoLinkModes = arrayOf(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION)
                        setHashtagModeColor(
                            androidx.core.content.ContextCompat.getColor(App.context, R.color.blue)
                        )
                        setMentionModeColor(
                            androidx.core.content.ContextCompat.getColor(App.context, R.color.blue)
                        )
                    }
                    // A null user name becomes the empty string so the span offsets below stay
                    // valid. With "", the name spans cover 0..0 and the hidden range 0..2 covers
                    // the escaped character and the space placed before the activity text.
                    val postTitle = item.user.userName ?: ""
                    timeView.text = DateUtils.getTimeAgo(item.createdAt)
                    // The two characters after the user name are painted in the background colour below
                    titleView.text = "$postTitle\u0627 ${item.text}"
                    // context!! throws if the adapter was built with a null context. A null or
                    // empty avatarPath loads the string "avatar" in place of a path.
                    // R.drawable.avatar shows while the image loads and replaces any failed load.
                    Glide.with(context!!)
                        .load(
                            if (item.user.avatarPath == null || item.user.avatarPath == "") {
                                "avatar"
                            } else {
                                item.user.avatarPath
                            }
                        )
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(avatarView)
                    // The number passed to MentionClickListener differs per holder kind: 1 here, 0
                    // for comments, 3 for replies and 2 for the default row.
                    titleView.setAutoLinkOnClickListener(MentionClickListener(this@TribuneActivityAdapter, 1))

                    // The spans are built from the text just assigned, so this read must come
                    // after that assignment, and setText below replaces the plain text with the
                    // styled copy. With a name of length 4: 0..4 gets 1.15× size and the
                    // primary_text colour, 4..6 gets normal size in backgroundColor, and the
                    // activity text starts at index 6.
                    val string = titleView.getText()
                    val wordToSpannable =
                        SpannableString(string)
                    wordToSpannable.setSpan(
                        RelativeSizeSpan(1.15F),
                        0, postTitle.length, 0
                    )
                    wordToSpannable.setSpan(
                        ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.primary_text)),
                        0, postTitle.length, 0
                    )
                    // The end offset postTitle.length + 2 always stays inside the string, because
                    // the template always adds the escaped character and a space after the name.
                    // Setting 1× here keeps those two characters at normal size.
                    wordToSpannable.setSpan(
                        RelativeSizeSpan(1F),
                        postTitle.length, postTitle.length + 2, 0
                    )
                    wordToSpannable.setSpan(
                        ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(
                                context,
                                R.color.backgroundColor
                            )
                        ),
                        postTitle.length, postTitle.length + 2, 0
                    )
                    titleView.setText(wordToSpannable)

                }
            }
            is CommentHolder -> {
                val item = items[position]
                // Same steps as the follow-accept branch; only the MentionClickListener number (0)
                // differs.
                holder.apply {
                    titleView.apply {
                        autoLinkModes = arrayOf(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION)
                        setHashtagModeColor(
                            androidx.core.content.ContextCompat.getColor(App.context, R.color.blue)
                        )
                        setMentionModeColor(
                            androidx.core.content.ContextCompat.getColor(App.context, R.color.blue)
                        )
                    }

                    val postTitle = item.user.userName ?: ""
                    timeView.text = DateUtils.getTimeAgo(item.createdAt)
                    titleView.text = "$postTitle\u0627 ${item.text}"

                    Glide.with(context!!)
                        .load(
                            if (item.user.avatarPath == null || item.user.avatarPath == "") {
                                "avatar"
                            } else {
                                item.user.avatarPath
                            }
                        )
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(avatarView)
                    titleView.setAutoLinkOnClickListener(MentionClickListener(this@TribuneActivityAdapter, 0))

                    val string = titleView.getText()
                    val wordToSpannable =
                        SpannableString(string)
                    wordToSpannable.setSpan(
                        RelativeSizeSpan(1.15F),
                        0, postTitle.length, 0
                    )
                    wordToSpannable.setSpan(
                        ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.primary_text)),
                        0, postTitle.length, 0
                    )
                    wordToSpannable.setSpan(
                        RelativeSizeSpan(1F),
                        postTitle.length, postTitle.length + 2, 0
                    )
                    wordToSpannable.setSpan(
                        ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(
                                context,
                                R.color.backgroundColor
                            )
                        ),
                        postTitle.length, postTitle.length + 2, 0
                    )
                    titleView.setText(wordToSpannable)
                }
            }
            is ReplyHolder -> {
                val item = items[position]
                // Same steps as the follow-accept branch, with MentionClickListener number 3.
                holder.apply {
                    titleView.apply {
                        autoLinkModes = arrayOf(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION)
                        setHashtagModeColor(
                            androidx.core.content.ContextCompat.getColor(App.context, R.color.blue)
                        )
                        setMentionModeColor(
                            androidx.core.content.ContextCompat.getColor(App.context, R.color.blue)
                        )
                    }

                    val postTitle = item.user.userName ?: ""
                    timeView.text = DateUtils.getTimeAgo(item.createdAt)
                    titleView.text = "$postTitle\u0627 ${item.text}"

                    Glide.with(context!!)
                        .load(
                            if (item.user.avatarPath == null || item.user.avatarPath == "") {
                                "avatar"
                            } else {
                                item.user.avatarPath
                            }
                        )
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(avatarView)
                    titleView.setAutoLinkOnClickListener(MentionClickListener(this@TribuneActivityAdapter, 3))

                    val string = titleView.getText()
                    val wordToSpannable =
                        SpannableString(string)
                    wordToSpannable.setSpan(
                        RelativeSizeSpan(1.15F),
                        0, postTitle.length, 0
                    )
                    wordToSpannable.setSpan(
                        ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.primary_text)),
                        0, postTitle.length, 0
                    )
                    wordToSpannable.setSpan(
                        RelativeSizeSpan(1F),
                        postTitle.length, postTitle.length + 2, 0
                    )
                    wordToSpannable.setSpan(
                        ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(
                                context,
                                R.color.backgroundColor
                            )
                        ),
                        postTitle.length, postTitle.length + 2, 0
                    )
                    titleView.setText(wordToSpannable)
                }
            }


            is DefaultActivityHolder -> {
                val item = items[position]
                // Same steps as the follow-accept branch, with MentionClickListener number 2.
                holder.apply {
                    titleView.apply {
                        autoLinkModes = arrayOf(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION)
                        setHashtagModeColor(
                            androidx.core.content.ContextCompat.getColor(App.context, R.color.blue)
                        )
                        setMentionModeColor(
                            androidx.core.content.ContextCompat.getColor(App.context, R.color.blue)
                        )
                    }

                    val postTitle = item.user.userName ?: ""
                    timeView.text = DateUtils.getTimeAgo(item.createdAt)
                    titleView.text = "$postTitle\u0627 ${item.text}"

                    Glide.with(context!!)
                        .load(
                            if (item.user.avatarPath == null || item.user.avatarPath == "") {
                                "avatar"
                            } else {
                                item.user.avatarPath
                            }
                        )
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(avatarView)
                    titleView.setAutoLinkOnClickListener(MentionClickListener(this@TribuneActivityAdapter, 2))

                    val string = titleView.getText()
                    val wordToSpannable =
                        SpannableString(string)
                    wordToSpannable.setSpan(
                        RelativeSizeSpan(1.15F),
                        0, postTitle.length, 0
                    )
                    wordToSpannable.setSpan(
                        ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.primary_text)),
                        0, postTitle.length, 0
                    )
                    wordToSpannable.setSpan(
                        RelativeSizeSpan(1F),
                        postTitle.length, postTitle.length + 2, 0
                    )
                    wordToSpannable.setSpan(
                        ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(
                                context,
                                R.color.backgroundColor
                            )
                        ),
                        postTitle.length, postTitle.length + 2, 0
                    )
                    titleView.setText(wordToSpannable)
                }
            }
            is FollowRequestHolder -> {
                val item = items[position]
                holder.apply {
                    // The user name is assigned as it is, with no empty-string fallback, because
                    // no span offsets are computed in this branch.
                    userNameView.text = item.user.userName
                    // A null avatarPath, the string "null" or an empty path loads the literal
                    // "avatar".
                    item.user.avatarPath.let {
                        // context!! throws on a null adapter context, as in the other branches.
                        context!!.let {
                            Glide.with(it)
                                .load(
                                    if (item.user.avatarPath == null || item.user.avatarPath == "null" || item.user.avatarPath == "") {
                                        "avatar"
                                    } else {
                                        item.user.avatarPath
                                    }
                                )
                                .placeholder(R.drawable.avatar)
                                .error(R.drawable.avatar)
                                .into(avatarView)
                        }
                    }


                }
            }

        }
    }

    /**
     * Four view types inflate the same item_tribune_activity_log layout and differ only in the
     * holder class, which decides their click listeners. typeFollowRequest uses
     * item_tribune_follow_requests, and any other id falls to DefaultActivityHolder. attachToRoot
     * is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == typeFollowAccept) {
            FollowAcceptHolder(
                LayoutInflater.from(context).inflate(R.layout.item_tribune_activity_log, parent, false)
            )
        } else if (viewType == typeComment) {
            CommentHolder(
                LayoutInflater.from(context).inflate(R.layout.item_tribune_activity_log, parent, false)
            )
        } else if (viewType == typeReply) {
            ReplyHolder(
                LayoutInflater.from(context).inflate(R.layout.item_tribune_activity_log, parent, false)
            )
        } else if (viewType == typeFollowRequest) {
            FollowRequestHolder(
                LayoutInflater.from(context).inflate(R.layout.item_tribune_follow_requests, parent, false)
            )
        } else {
            DefaultActivityHolder(
                LayoutInflater.from(context).inflate(R.layout.item_tribune_activity_log, parent, false)
            )
        }

    }

    /**
     * An inner class, so its listeners can reach the adapter through this@TribuneActivityAdapter.
     * Properties and init run in declaration order, so the view fields must stay above init, which
     * uses them.
     */
    inner class FollowAcceptHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AutoLinkTextView = itemView.findViewById(R.id.title)
        val timeView: TextView = itemView.findViewById(R.id.time)
        var avatarView: ImageView =
            itemView.findViewById(R.id.image) as ImageView
        /**
         * One listener per holder, reused across rebinds. Mode 0 on the title sends the row's log,
         * and mode 1 on the avatar sends its user.
         */
        private val titleClick = FollowAcceptClickListener(this@TribuneActivityAdapter, this@FollowAcceptHolder, 0)
        private val avatarClick = FollowAcceptClickListener(this@TribuneActivityAdapter, this@FollowAcceptHolder, 1)

        init {
            titleView.setOnClickListener(titleClick)
            avatarView.setOnClickListener(avatarClick)
        }
    }

    /**
     * Uses ItemClickListener, numbered 0 for the title and 1 for the avatar. The events that
     * follow from a tap are decided in that class.
     */
    inner class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AutoLinkTextView = itemView.findViewById(R.id.title)
        val timeView: TextView = itemView.findViewById(R.id.time)
        var avatarView: ImageView =
            itemView.findViewById(R.id.image) as ImageView
        private val titleClick = ItemClickListener(this@TribuneActivityAdapter, this@CommentHolder, 0)
        private val avatarClick = ItemClickListener(this@TribuneActivityAdapter, this@CommentHolder, 1)

        init {
            titleView.setOnClickListener(titleClick)
            avatarView.setOnClickListener(avatarClick)
        }
    }

    /**
     * Uses ItemClickListener2, numbered 0 for the title and 1 for the avatar.
     */
    inner class ReplyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AutoLinkTextView = itemView.findViewById(R.id.title)
        val timeView: TextView = itemView.findViewById(R.id.time)
        var avatarView: ImageView =
            itemView.findViewById(R.id.image) as ImageView
        private val titleClick = ItemClickListener2(this@TribuneActivityAdapter, this@ReplyHolder, 0)
        private val avatarClick = ItemClickListener2(this@TribuneActivityAdapter, this@ReplyHolder, 1)

        init {
            titleView.setOnClickListener(titleClick)
            avatarView.setOnClickListener(avatarClick)
        }
    }

    /**
     * Uses DefaultClickListener. Mode 0 on the title goes to itemClicks, and mode 1 on the avatar
     * goes to userClicks.
     */
    inner class DefaultActivityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: AutoLinkTextView = itemView.findViewById(R.id.title)
        val timeView: TextView = itemView.findViewById(R.id.time)
        var avatarView: ImageView =
            itemView.findViewById(R.id.image) as ImageView
        private val titleClick = DefaultClickListener(this@TribuneActivityAdapter, this@DefaultActivityHolder, 0)
        private val avatarClick = DefaultClickListener(this@TribuneActivityAdapter, this@DefaultActivityHolder, 1)

        init {

            titleView.setOnClickListener(titleClick)
            avatarView.setOnClickListener(avatarClick)
        }

    }

    /**
     * The whole row, the accept button and the delete button each get a MealClickListener,
     * numbered 0, 1 and 2. They are wired once here, so onBindViewHolder never touches the
     * buttons.
     */
    inner class FollowRequestHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userNameView: TextView = itemView.findViewById(R.id.userName)
        var avatarView: ImageView =
            itemView.findViewById(R.id.image) as ImageView
        var acceptButton: Button = itemView.findViewById(R.id.buttonAccept)
        var deleteButton: Button = itemView.findViewById(R.id.buttonDelete)
        private val itemClick = MealClickListener(this@TribuneActivityAdapter, this@FollowRequestHolder, 0)
        private val acceptClick = MealClickListener(this@TribuneActivityAdapter, this@FollowRequestHolder, 1)
        private val deleteClick = MealClickListener(this@TribuneActivityAdapter, this@FollowRequestHolder, 2)

        init {
            itemView.setOnClickListener(itemClick)
            acceptButton.setOnClickListener(acceptClick)
            deleteButton.setOnClickListener(deleteClick)
        }

    }


}
