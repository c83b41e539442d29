/*
 * Shows a list of reply comments, each as one title line built from the replier's name, the
 * mentioned user and the reply text, plus a relative time and an avatar. The layout is inflated in
 * onCreateViewHolder, and the holder wires its long-click and action listeners once. Each bind
 * rebuilds the title and its spans. selectedPosition is shared state: the row at that index gets a
 * light-blue background, and its separator characters are recolored to match. addItem appends a
 * reply, resets the selection and rebinds every row.
 */
package app.blog.reply

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.LayoutInflater
import app.blog.postdetail.AutoLinkClickListener
import app.diet.util.DateUtils
import app.subject.BroadcastSubject
import app.ui.listeners2.RowClickListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkTextView

/**
 * context is nullable, but binding and inflation dereference it, so the adapter only works with a
 * non-null context.
 */
class ReplyAdapter constructor(
    val context: Context?,
    var items: MutableList<ReplyComment>,
    val listener: ReplyAdapter.ReplyListener?
) : RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder>() {
    /**
     * Holds the index of the highlighted row; null or any index that matches no row, such as the
     * -1 set by addItem, highlights nothing.
     */
    var selectedPosition: Int? = null
    private val clickReply: BroadcastSubject<ReplyComment> = BroadcastSubject()

    override fun getItemCount(): Int = items.size



    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        // Keeps this holder out of the recycled pool, so a view carrying one reply's spans and
        // colors is not handed to another position.
        holder.setIsRecyclable(false)
        val item = items[position]
        holder.titleText.autoLinkModes = arrayOf(AutoLinkMode.MODE_HASHTAG,
            AutoLinkMode.MODE_MENTION)
        holder.titleText.setHashtagModeColor(ContextCompat.getColor(
            App.context, R.color.blue))
        holder.titleText.setMentionModeColor(ContextCompat.getColor(
            App.context, R.color.blue))
        // createdAt and text must be non-null here, or binding throws.
        holder.timeText.text = DateUtils.getTimeAgo(item.createdAt!!)
        // The first word of the text is the mentioned user, the rest is the reply itself.
        val replyUsers = item.text!!.split(" ")[0]
        val replyText = item.text!!.substring(replyUsers.length).trim()
        val replyUsersName = replyUsers.removePrefix("@")
        // If userName is null, Kotlin's nullable string concatenation puts the literal "null" at
        // the start, and the span block below is skipped, so the line stays unstyled.
        holder.titleText.text = item.user?.userName + 'ا' +
                replyUsersName + "@ا" + replyText
        // A null or empty avatarPath is replaced by the literal "avatar", and the avatar drawable
        // serves as both the placeholder and the error image.
        Glide.with(context!!)
            .load((if (item.user?.avatarPath != null) (if (item.user?.avatarPath != "") item.user?.avatarPath else "avatar") else "avatar"))
            .placeholder(R.drawable.avatar)
            .error(R.drawable.avatar)
            .into(holder.avatarImage)
        holder.titleText.setAutoLinkOnClickListener(AutoLinkClickListener(this))
        // A tap on the avatar hands this adapter and the bound item to RowClickListener.
        holder.avatarImage.setOnClickListener(RowClickListener(this, item))
        if (item.user?.userName != null) {
            // Style the user name, the mention and the separator characters around them.
            val spannableString =
                SpannableString(holder.titleText.text)
            // Example: userName "ali" (3) and text "@sara hi" give replyUsersName "sara" (4). The
            // name occupies 0..3 and is enlarged here and colored below.
            spannableString.setSpan(
                RelativeSizeSpan(1.15f),
                0,
                item.user?.userName!!.length,
                0
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_text
                    )
                ), 0, item.user?.userName!!.length, 0
            )
            // Index 3..4 is the single separator character between the name and the mention.
            spannableString.setSpan(
                RelativeSizeSpan(1.0F),
                item.user?.userName!!.length,
                item.user?.userName!!.length + 1, 0
            )
            // On the selected row, the separator takes the same light blue as the row background.
            // Otherwise it takes backgroundColor, which again matches the row background.
            if (selectedPosition != null && selectedPosition == position) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.lightBlue
                        )
                    ), item.user?.userName!!.length,
                    item.user?.userName!!.length + 1, 0
                )
            } else {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.backgroundColor
                        )
                    ), item.user!!.userName!!.length,
                    item.user!!.userName!!.length + 1, 0
                )
            }
            // The range from len+1 to len+name+2, which is 4..9 in the example, covers the mention
            // plus the following '@', and is colored blue.
            spannableString.setSpan(
                RelativeSizeSpan(1.0F),
                item.user!!.userName!!.length + 1,
                item.user!!.userName!!.length + replyUsersName.length + 2, 0
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.blue
                    )
                ), item.user!!.userName!!.length + 1,
                item.user!!.userName!!.length + replyUsersName.length + 2, 0
            )
            // len+name+2 to len+name+3, which is 9..10 in the example, is the second separator
            // character. It is colored to match the row background in the same way as the first.
            spannableString.setSpan(
                RelativeSizeSpan(1.0F),
                item.user!!.userName!!.length + replyUsersName.length + 2,
                item.user!!.userName!!.length + replyUsersName.length + 3, 0
            )
            if (selectedPosition != null && selectedPosition == position) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.lightBlue
                        )
                    ), item.user!!.userName!!.length + replyUsersName.length + 2,
                    item.user!!.userName!!.length + replyUsersName.length + 3, 0
                )
            } else {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.backgroundColor
                        )
                    ), item.user!!.userName!!.length + replyUsersName.length + 2,
                    item.user!!.userName!!.length + replyUsersName.length + 3, 0
                )
            }
            holder.titleText.text = spannableString
        }
        // Runs for every row whether or not the spans were applied, so a row that was highlighted
        // before loses its color when it is no longer selected.
        if (selectedPosition != null && selectedPosition == position) {
            holder.container.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.lightBlue
                )
            )
        } else {
            holder.container.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.backgroundColor
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        return ReplyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_blog_comment_reply, parent, false))
    }

    inner class ReplyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The title and time views are looked up through a different R class from the rest of the
         * layout.
         */
        val titleText: AutoLinkTextView = view.findViewById(ir.dorravo.R.id.title)
        val timeText: TextView =view.findViewById(ir.dorravo.R.id.time)
        private val usernameText: TextView =view.findViewById(R.id.delete)
        val container: RelativeLayout = view.findViewById(R.id.parent)
        var avatarImage: ImageView = view.findViewById(R.id.image)

        init {
            // The container and the title each get a ReplyLongClickListener for the same adapter
            // and holder; the two differ only in the last argument.
            container.setOnLongClickListener(ReplyLongClickListener(this@ReplyAdapter, this, 0))
            titleText.setOnLongClickListener(ReplyLongClickListener(this@ReplyAdapter, this, 1))
            // The view with id delete gets ActionClickListener, not a long-click handler.
            usernameText.setOnClickListener(ActionClickListener(this@ReplyAdapter, this))
        }
    }

    fun addItem(item: ReplyComment) {
        // Setting -1 instead of null still clears the highlight, because no position equals -1.
        // notifyDataSetChanged then rebinds all rows, not just the new one.
        selectedPosition = -1
        items.add(item)
        notifyDataSetChanged()
    }

    interface ReplyListener {
        fun onReplyClick(comment: ReplyComment?)
        fun onReplyLongClick(comment: ReplyComment?)
        fun onDeleteClick(comment: ReplyComment?)
    }
}
