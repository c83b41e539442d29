package tribune.feed

import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.tribune.ui.BlogPostAdapter
import tribune.blog.BlogPostAdapter as PostListAdapter

// Shows the load-more view once the description wraps to two or more lines.
class LineCountPreDrawListener: ViewTreeObserver.OnPreDrawListener {

    var postHolder : FeedAdapter.PostHolder ?= null
    var adapterHolder : PostListAdapter.ViewHolder ?= null
    var holder : BlogPostAdapter.BlogPostViewHolder ?= null

    /**
     * Each constructor sets exactly one holder, and onPreDraw handles only the first non-null one.
     */
    constructor(postHolder: FeedAdapter.PostHolder) {
        this.postHolder = postHolder
    }

    constructor(adapterHolder: PostListAdapter.ViewHolder) {
        this.adapterHolder = adapterHolder
    }

    constructor(holder: BlogPostAdapter.BlogPostViewHolder) {
        this.holder = holder
    }

    override fun onPreDraw(): Boolean {
        postHolder?.let {
            // layout is null before the text has been laid out. The exception is swallowed, so
            // visibility keeps its previous value.
            try {
                it.loadMore.visibility = if (it.description.layout.lineCount >= 2) View.VISIBLE else View
                    .GONE
            } catch (e:Exception) {}
            // Returning true lets the current frame draw.
            return true
        }

        adapterHolder?.let {
            try {
                it.loadMoreView.visibility = if (it.descriptionView.layout.lineCount >= 2) View.VISIBLE else View
                    .GONE
            } catch (e:Exception) {}
            return true
        }

        holder?.let {
            try {
                it.loadMore.visibility = if (it.description.layout.lineCount >= 2) View.VISIBLE else View.GONE

            } catch (e:Exception) {}
            return true
        }

        return true
    }
}

/**
 * Puts a row's load-more view back where the row's layout has it: at the end edge below [anchorId], with no padding
 * or background. A recycled row may still hold the left-to-right placement.
 */
fun placeLoadMoreBelow(loadMore: View, anchorId: Int) {
    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    params.addRule(RelativeLayout.ALIGN_PARENT_END)
    params.addRule(RelativeLayout.BELOW, anchorId)
    loadMore.setPaddingRelative(0, 0, 0, 0)
    loadMore.background = null
    loadMore.layoutParams = params
}
