/*
 * Binds a list of blog comments into RecyclerView rows and turns row gestures into events on
 * public subjects. onCreateViewHolder inflates item_blog_comment, and the holder attaches its
 * long-press and report listeners once. onBindViewHolder then fills in the text, avatar, highlight
 * and nested replies for each position. selectedPosition is shared state: CommentLongClickListener
 * writes it, and binding reads it to color the chosen row. The listener classes push events
 * straight into the subjects, and callers read them through the Observable properties at the end
 * of the class.
 */
package app.blog.reply

import io.reactivex.Observable
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.blog.postdetail.AutoLinkClickListener
import app.subject.BroadcastSubject
import app.diet.util.DateUtils
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import comment.mutation.DeleteReplyComment
import comment.mutation.ReplyOfReplyComment
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkTextView
import ir.norrenix.diet.utils.blogReplyView.BlogReplyView

/**
 * items is the live backing list: removeComment and CommentLongClickListener remove from it
 * directly, and every index lookup during binding goes through it.
 */
class CommentAdapter(val context: Context?, var items: ArrayList<PostComment>) :
        RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Position of the highlighted row. It starts as null, and removeComment and clearSelection set
     * it to -1; neither value matches a bound position, so both mean no row is highlighted.
     */
    var selectedPosition: Int? = null
    /**
     * Each subject is public so the listener classes can call onNext on it; consumers subscribe
     * through the read-only Observable views below.
     */
    val commentClickSubject = BroadcastSubject<PostComment>()
    val replyClickSubject = BroadcastSubject<ReplyComment>()
    val commentLongClickSubject = BroadcastSubject<PostComment>()
    val commentActionSubject = BroadcastSubject<PostComment>()
    val deleteReplySubject = BroadcastSubject<DeleteReplyComment>()
    val replyOfReplySubject = BroadcastSubject<ReplyOfReplyComment>()


    override fun getItemCount() = items.size

    /**
     * Drops the first element equal to item, resets the selection and redraws every row, because
     * positions after the removed element shift.
     */
    fun removeComment(item: PostComment) {
        selectedPosition = -1
        items.remove(item)
        notifyDataSetChanged()
    }

    /**
     * Redraws all rows so that onBindViewHolder recomputes the highlight background and the span
     * color after the user name for each of them.
     */
    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }


    /**
     * Listeners are attached once per holder, not on every bind; CommentLongClickListener reads
     * holder.adapterPosition when it fires, so it follows the holder as it is rebound.
     */
    inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AutoLinkTextView = view.findViewById(ir.dorravo.R.id.title)
        val time: TextView = view.findViewById(ir.dorravo.R.id.time)
        val parent: RelativeLayout = view.findViewById(R.id.parent)
        var image: ImageView = view.findViewById(R.id.image)

        var blogReplyView: BlogReplyView = view.findViewById(R.id.blogReplyView)

        init {
            // A long press on the row body passes type 0 and one on the text passes type 1;
            // CommentLongClickListener runs the same steps for both values.
            parent.setOnLongClickListener(CommentLongClickListener(this@CommentAdapter, this, 0))
            title.setOnLongClickListener(CommentLongClickListener(this@CommentAdapter, this, 1))

            // The report view gets a holder-based ActionClickListener, whereas the avatar gets one
            // built from the bound item in onBindViewHolder.
            val report = view.findViewById<TextView>(R.id.report)
            report.setOnClickListener(ActionClickListener(this@CommentAdapter, this))
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {

        holder.setIsRecyclable(false)


        val item = items[position]

        //Handle autolink to hashtag and mention
        holder.title.autoLinkModes = arrayOf(AutoLinkMode.MODE_HASHTAG,
                AutoLinkMode.MODE_MENTION)
        // Hashtags and mentions in the title are drawn in R.color.blue; these colors are resolved
        // from App.context, not from the adapter context.
        holder.title.hashtagModeColor = ContextCompat.getColor(App.context, R.color.blue)
        holder.title.mentionModeColor = ContextCompat.getColor(App.context, R.color.blue)


        holder.time.text = DateUtils.getTimeAgo(item.createdAt)
        // Builds the title as the user name, one extra character, a space, then the comment text;
        // the spans below index into this layout. A null user makes the string start with "null".
        holder.title.text = "${item.user?.userName}ا ${item.text}"

        // Loads the avatar path only when it is neither null nor empty; otherwise the literal
        // "avatar" is passed, and both placeholder and error use R.drawable.avatar. context!!
        // throws if the adapter was built with a null context.
        Glide.with(context!!).load(if (item.user?.avatarPath != null && item.user?.avatarPath != "") item.user?.avatarPath else "avatar")
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .into(holder.image)
        // Hashtag and mention taps go to an AutoLinkClickListener that receives the whole adapter.
        holder.title.setAutoLinkOnClickListener(
                AutoLinkClickListener(this)
        )

        holder.image.setOnClickListener(ActionClickListener(this, item))

        // Spans are applied only when a user name exists, since every range is computed from its
        // length.
        if (item.user?.userName != null) {

            // Example: for the user name "sara" (length 4), range 0..4 gets 1.15x size and the
            // primary text color, while the two characters at 4..6 keep normal size.
            val string = SpannableString(holder.title.text)
            string.setSpan(
                    RelativeSizeSpan(1.15f), 0,
                    item.user!!.userName.length,
                    0
            )
            string.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_text)), 0,
                    item.user!!.userName.length,
                    0
            )
            string.setSpan(
                    RelativeSizeSpan(1.0f), item.user!!.userName.length,
                    item.user!!.userName.length + 2,
                    0
            )


            // The two characters after the name take the same color as the row background chosen
            // below: lightBlue for the selected row and backgroundColor otherwise.
            if (selectedPosition != null && selectedPosition == position) {

                string.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlue)), item.user!!.userName.length,
                        item.user!!.userName.length + 2,
                        0
                )
            } else {
                string.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.backgroundColor)), item.user!!.userName.length,
                        item.user!!.userName.length + 2,
                        0
                )
            }

            // Replaces the plain text set above so the spans take effect.
            holder.title.text = string
        }


        // Compares against the position being bound; a null or -1 selectedPosition never matches,
        // so the row gets backgroundColor.
        if (selectedPosition != null && selectedPosition == position) {
            holder.parent.setBackgroundColor(ContextCompat.getColor(context, R.color.lightBlue))
        } else {
            holder.parent.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor))

        }


        // asReversed gives a reversed view over the replies list, so BlogReplyView receives them
        // last to first; a null replies list is passed as null.
        holder.blogReplyView.setReplies(
                (item.replies as MutableList<ReplyComment>?)?.asReversed()
        )

        // A new ReplyActionListener carrying this item, holder and position is set on every bind.
        holder.blogReplyView.setListener(
                ReplyActionListener(this, item, holder, position)
        )
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CommentViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return CommentViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_blog_comment, viewGroup, false)
        )
    }

    /**
     * These are the same objects as the subjects above, exposed as Observable, so anything emitted
     * through the subjects reaches these subscribers.
     */
    val commentClicks: Observable<PostComment> = commentClickSubject
    val replyClicks: Observable<ReplyComment> = replyClickSubject
    val commentLongClicks: Observable<PostComment> = commentLongClickSubject
    val commentActions: Observable<PostComment> = commentActionSubject
    val deleteReplyEvents: Observable<DeleteReplyComment> = deleteReplySubject
    val replyOfReplyEvents: Observable<ReplyOfReplyComment> = replyOfReplySubject
}
