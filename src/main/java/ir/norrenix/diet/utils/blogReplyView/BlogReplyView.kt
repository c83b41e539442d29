/*
 * Shows a comment's replies in a RecyclerView, revealing them in pages of up to three, with a row
 * that either loads more or collapses them all. The full list is kept in replies and the shown
 * part in the adapter. The adapter's item count is the offset for the next page from sliceReplies.
 * onLoadMoreClick, setReplies and addReply change one or both lists and then call
 * updateLoadMoreVisibility to set the row's text and visibility.
 */
package ir.norrenix.diet.utils.blogReplyView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import blog2.BlogReplyViewListener
import app.base.ViewActionRunnable
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import app.ui.listeners.DispatchingClickListener
import app.blog.reply.ReplyAdapter

class BlogReplyView constructor(
    context: Context?, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    var recyclerView: RecyclerView? = null
    var adapter: ReplyAdapter? = null

    private var loadMoreRepliesContainer: LinearLayout? = null

    private var loadMoreReplies: TextView? = null

    /**
     * Renamed setter, because the default setReplies would clash on the JVM with the setReplies
     * function below.
     */
    @set:JvmName("assignReplies")
    var replies: MutableList<ReplyComment>? = null

    /**
     * Renamed for the same reason, to avoid clashing with the infix setListener.
     */
    @set:JvmName("assignListener")
    var listener: BlogReplyViewClickListener? = null

    init {
        View.inflate(getContext(), R.layout.blog_comment_replay_view, this)

        recyclerView = findViewById(R.id.recyclerView)

        loadMoreRepliesContainer = findViewById(R.id.loadMoreRepliesContainer)

        loadMoreReplies = findViewById(R.id.loadMoreReplies)

        adapter = ReplyAdapter(getContext(), ArrayList(), BlogReplyViewListener(this))

        val layoutManager = LinearLayoutManager(getContext())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        // A reply picked by a long press is redrawn in place (no change animation), as the comments are.
        (recyclerView?.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator?)?.supportsChangeAnimations = false

        loadMoreRepliesContainer?.setOnClickListener(DispatchingClickListener(this))
    }

    @Suppress("UNUSED_PARAMETER")
    fun onLoadMoreClick(view: View) {

        // Everything counts as shown when the adapter count equals the full list size; a null
        // adapter counts as not all loaded.
        val isAllRepliesLoaded = adapter?.let { it.itemCount == replies!!.size } ?: false

        if (isAllRepliesLoaded) {
            // Collapsing empties the adapter and shows the full count again, so the next click
            // starts paging from offset 0.
            adapter?.items = ArrayList()
            adapter?.notifyDataSetChanged()
            loadMoreReplies?.let {
                setReplyCountText(it, replies!!.size)
            }
        } else {
            val count = replies!!.size
            val offset = adapter!!.itemCount
            setAdapterData(sliceReplies(count, offset))
        }
    }

    /**
     * Adds new reply to the top of reply list
     */
    fun addReply(reply: ReplyComment) {
        replies?.add(0, reply)
        adapter?.addItem(reply)

        updateLoadMoreVisibility()
    }

    fun setReplies(value: MutableList<ReplyComment>?) {

        // The first assignment loads the first page. Later assignments treat element 0 as a new
        // reply and add only that one to the adapter.
        if (replies == null) {
            replies = value

            val count = replies!!.size
            val offset = adapter!!.itemCount

            setAdapterData(sliceReplies(count, offset))
        } else {
            replies = value

            if (replies!!.isNotEmpty()) {
                adapter?.addItem(replies!![0])
                updateLoadMoreVisibility()
                // Posted so the runnable runs after the RecyclerView has handled the added item.
                this.recyclerView!!.post(ViewActionRunnable(this))
            }
        }
    }

    private fun setAdapterData(list: List<ReplyComment>) {

        adapter?.apply {
            selectedPosition = -1
            // The page is copied, because asReversed returns a view backed by replies. It is
            // inserted at index 0, so each new page appears above the replies already shown.
            items.addAll(0, ArrayList(list))
            notifyDataSetChanged()
        }

        updateLoadMoreVisibility()
    }

    /**
     * Examples: with 8 replies and offset 0, the slice is [0,3) reversed. With offset 6, 8 < 9, so
     * the slice is [6,8). With 3 or fewer, the rest of the list from offset is returned.
     */
    fun sliceReplies(count: Int, offset: Int): List<ReplyComment> {
        // An empty list returns early and never touches replies, which may then be null.
        return if (count == 0) {
            ArrayList()
        } else {
            if (count > 3) {
                if (count < offset + 3) {
                    replies!!.subList(offset, count).asReversed()
                } else {
                    replies!!.subList(offset, offset + 3).asReversed()
                }
            } else {
                replies!!.subList(offset, count).asReversed()
            }
        }
    }

    fun updateLoadMoreVisibility() {
        when {
            // Needs replies to be set, otherwise the !! throws.
            replies!!.isEmpty() -> {
                loadMoreRepliesContainer?.visibility = View.GONE
            }
            else -> {
                val isAllRepliesLoaded = adapter?.let { it.itemCount == replies!!.size } ?: false
                if (isAllRepliesLoaded) {
                    loadMoreReplies?.let {
                        // With every reply shown, the label switches to a fixed text instead of a
                        // count.
                        it.text = "عدم نمایش پاسخ ها" }
                } else {
                    loadMoreReplies?.let {
                        // Shows the number still hidden; for example, 8 replies with 3 shown gives
                        // 5.
                        setReplyCountText(it, replies!!.size - adapter?.itemCount!!)
                    }
                }
                loadMoreRepliesContainer?.visibility = View.VISIBLE
            }
        }
    }

    fun setReplyCountText(view: TextView, replyCount: Int) {
        val text = view.context.resources.getString(R.string.view_number_replies)
        // The resource is a format string, and the count fills its placeholder.
        view.text = String.format(text, replyCount)
    }

    interface BlogReplyViewClickListener {
        fun onReplyClick(reply: ReplyComment?)
        fun onReplyLongClick(reply: ReplyComment?)
        fun onReplyAction(reply: ReplyComment?)
    }

    /**
     * Infix, so callers can write view setListener l.
     */
    infix fun setListener(listener: BlogReplyViewClickListener) {
        this.listener = listener
    }
}
