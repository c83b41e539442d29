/*
 * Shows the posts for one hashtag in a paged, pull-to-refresh list and keeps that list in step
 * with changes made in a post detail view. Every request must set loadState before the presenter
 * answers, because showBlogPosts and showErrorMessage branch on it to decide whether to replace or
 * append data and which spinner to hide. Adapter event streams, swipe refresh, endless scroll and
 * activity results are handed to small listener objects that call back into this activity. A
 * fragment tagged BLOG_DETAIL can sit over the list; on back and on resume, syncPostStates merges
 * the cached edits from BlogFragment.blogPostsChangedList into responsePosts. selectedPost is
 * cleared once showLoading has removed it as deleted, or once showToast runs.
 */
package ir.norrenix.diet.main.tribun.tagPosts.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.blog.async.BlogFragment
import app.blog.postdetail.BlogDetailFragment
import app.blog.prefs.SecurePreferences
import app.blog.report.BlogReportSheet
import app.blog.report.MessageSheet
import app.hilt.tagposts.BlogPostsPresenter
import app.hilt.tagposts.TagPostsPostActionListener
import app.hilt.tagposts.ReportSyncObserver
import app.hilt.tagposts.TagPostsActionConsumer
import app.hilt.tagposts.TagPostsActivityBase
import app.hilt.tagposts.TagPostsEndlessScrollListener
import app.hilt.tagposts.TagPostsRefreshListener
import app.diet.util.AnalyticsTracker
import app.diet.util.EndlessScrollListener
import app.locale.LocaleHelper
import blog.post.BlogPostView
import app.dialog.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import ir.norrenix.diet.utils.ProgressView
import java.util.Locale
import params.BlogPostsParams
import tribune.blog.BlogPostAdapter
import username.UsernameBottomSheet

class TagPostsActivity : TagPostsActivityBase<BlogPostView, BlogPostsPresenter>(), BlogPostView, BlogReportSheet.ReportListener,
    MessageSheet.MessageListener, UsernameBottomSheet.UsernameHost {
    /**
     * Holds its own copy of the post list (see setPostItems), so removals must be applied to both
     * this adapter and responsePosts.data.
     */
    var adapter: BlogPostAdapter? = null
    var itemClickDisposable: Disposable? = null
    var commentDisposable: Disposable? = null
    var likeDisposable: Disposable? = null
    var shareDisposable: Disposable? = null
    var reportDisposable: Disposable? = null
    /**
     * The full result for this tag, grown by LOAD_MORE pages; the source for the list and the
     * empty view.
     */
    var responsePosts: ResponseBlogPosts? = null
    /**
     * Set before each request; null after onDestroy, which makes both response handlers skip their
     * branch.
     */
    var loadState: BlogFragment.LoadSource? = null
    var scrollListener: EndlessScrollListener? = null
    var selectedPost: BlogPost? = null
    var bottomSheet: BlogReportSheet? = null
    /**
     * Must be assigned before the base class calls createPresenter, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tagPostsPresenter: BlogPostsPresenter
    var tag: String = ""
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TagPostsRefreshListener(this, 1)
        )

    /**
     * toMutableList makes a new list, so the adapter never shares a list instance with
     * responsePosts.data, only the post objects; a full notifyDataSetChanged redraws every row.
     */
    fun setPostItems(post: List<BlogPost>) {
        adapter?.posts = post.toMutableList()
        adapter?.notifyDataSetChanged()
    }

    // Asks for confirmation before deleting the user's own post
    fun deletePostDialog() {
        // The dialog's title is empty; its message and two button texts are fixed strings, and the
        // listener handles the choice.
        val listener = TagPostsPostActionListener(this)
        CustomDialog(
            this,
            listener,
            "",
            "\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u067e\u0633\u062a \u062e\u0648\u062f \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f",
            "\u062d\u0630\u0641",
            "\u0644\u063a\u0648"
        ).show()
    }

    /**
     * Starts a fresh load of the first page for this tag: offset 0, 15 posts.
     */
    fun loadPosts() {
        // Shows the full-screen progress view, which showBlogPosts hides for the NORMAL and
        // LOCAL_DB cases.
        findViewById<ProgressView>(R.id.progressView)?.visibility = View.VISIBLE
        loadState = BlogFragment.LoadSource.NORMAL
        (presenter as BlogPostsPresenter).loadBlogPosts(
            BlogPostsParams(
                SecurePreferences.getInstance(this).getToken("null"),
                tag,
                0,
                15
            )
        )
    }

    /**
     * Copies likes, like state, comment count and text from each changed post onto the loaded post
     * with the same _id, in place. A match marked deleted is also removed. With loaded posts A, B,
     * C and a changed B with deleted set, the list becomes A, C, the adapter is refreshed and the
     * empty view stays hidden.
     */
    fun syncPostStates() {
        responsePosts?.data?.let { postsList ->
            var hasUpdate = false

            BlogFragment.blogPostsChangedList.forEach { updatedPost ->
                val iterator = postsList.iterator()
                while (iterator.hasNext()) {
                    val listPost = iterator.next()
                    if (listPost._id == updatedPost?._id) {
                        listPost.likes = updatedPost!!.likes
                        listPost.isLiked = updatedPost.isLiked
                        listPost.comments = updatedPost.comments
                        listPost.text = updatedPost.text

                        if (updatedPost.deleted) {
                            iterator.remove()
                        }
                        hasUpdate = true
                    }
                }
            }

            // The adapter and empty view are touched only when at least one post matched.
            if (hasUpdate) {
                responsePosts?.data = postsList
                setPostItems(postsList)
                findViewById<TextView>(R.id.emptyView)?.apply {
                    text = String.format(
                        this@TagPostsActivity.resources.getString(R.string.blog_hashtag_result),
                        this@TagPostsActivity.tag
                    )
                    visibility = if (responsePosts?.data?.isNotEmpty() == true) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Handles a loaded page according to loadState, then refreshes the adapter and the empty view
     * in the same way for every case.
     */
    override fun showBlogPosts(blogPosts: ResponseBlogPosts) {
        when (loadState) {
            BlogFragment.LoadSource.NORMAL -> {
                this.responsePosts = blogPosts
                findViewById<ProgressBar>(R.id.progressBarLoadMore)?.visibility = View.GONE
                findViewById<ProgressView>(R.id.progressView)?.visibility = View.GONE
            }

            BlogFragment.LoadSource.REFRESH -> {
                this.responsePosts = blogPosts
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
            }

            // Appends the new page to the loaded posts and takes the total count from the latest
            // response.
            BlogFragment.LoadSource.LOAD_MORE -> {
                findViewById<ProgressBar>(R.id.progressBarLoadMore)?.visibility = View.GONE
                responsePosts?.data =
                    (responsePosts?.data.orEmpty() + blogPosts.data).toMutableList()
                responsePosts?.count = blogPosts.count
            }

            BlogFragment.LoadSource.LOCAL_DB -> {
                this.responsePosts = blogPosts
                findViewById<ProgressView>(R.id.progressView)?.visibility = View.GONE
            }

            else -> {}
        }

        // Runs for every branch, including else; responsePosts must already be set by an earlier
        // load.
        setPostItems(responsePosts!!.data)
        findViewById<TextView>(R.id.emptyView)?.apply {
            text = String.format(
                this@TagPostsActivity.resources.getString(R.string.blog_hashtag_result),
                this@TagPostsActivity.tag
            )
            visibility = if (responsePosts?.data?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }
        // Resets the endless scroll listener after each page so that further scrolling can request
        // the next one.
        scrollListener?.reset()
    }

    /**
     * Only the NORMAL case offers a retry, which re-runs loadPosts from the progress view; the
     * others hide their indicator and show a toast.
     */
    override fun showErrorMessage(errorMessage: String) {
        when (loadState) {
            BlogFragment.LoadSource.NORMAL -> {
                findViewById<ProgressView>(R.id.progressView)?.showError(errorMessage) {
                    loadPosts()
                }
            }

            BlogFragment.LoadSource.REFRESH -> {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }

            BlogFragment.LoadSource.LOAD_MORE -> {
                findViewById<ProgressBar>(R.id.progressBarLoadMore)?.visibility = View.GONE
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }

            BlogFragment.LoadSource.LOCAL_DB -> {
                findViewById<ProgressView>(R.id.progressView)?.visibility = View.GONE
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }

        // The empty view reflects whatever data is still loaded, so a failed load more keeps the
        // earlier posts on screen.
        findViewById<TextView>(R.id.emptyView)?.visibility =
            if (responsePosts?.data?.isNotEmpty() == true) View.GONE else View.VISIBLE
    }

    override fun hideLoading() {}

    /**
     * Back first hides the detail fragment's suggestion if it is showing, then closes the detail
     * fragment, and only then leaves the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag("BLOG_DETAIL") != null) {
            if ((supportFragmentManager.findFragmentByTag("BLOG_DETAIL") as BlogDetailFragment).isSuggestionVisible()) {
                (supportFragmentManager.findFragmentByTag("BLOG_DETAIL") as BlogDetailFragment).hideSuggestion()
            } else {
                // Before the detail fragment is removed, the status bar colour is restored and its
                // edits are merged into the list.
                applyStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                syncPostStates()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove((supportFragmentManager.findFragmentByTag("BLOG_DETAIL") as BlogDetailFragment))
                transaction.commit()
            }
        } else
            super.onBackPressed()
    }

    /**
     * Treats selectedPost as deleted: it is flagged and cached for other screens, then removed
     * from responsePosts.data and from the adapter. If it was at index 2 of 5 rows, row 2 is
     * removed and rows from 2 onward are rebound with the new count of 4.
     */
    override fun showLoading() {
        responsePosts?.count

        selectedPost?.let { post ->
            post.deleted = true
            BlogFragment.cachePost(selectedPost)
            responsePosts?.data?.remove(post)
            adapter?.apply {
                val index = posts.indexOf(post)
                if (index != -1 && index < posts.size) {
                    posts.removeAt(index)
                    notifyItemRemoved(index)
                    notifyItemRangeChanged(index, itemCount)
                }
            }
        }
        selectedPost = null

        findViewById<TextView>(R.id.emptyView)?.text =
            String.format(resources.getString(R.string.blog_hashtag_result), tag)
        findViewById<TextView>(R.id.emptyView)?.visibility =
            if (responsePosts?.data?.isNotEmpty() == true) View.GONE else View.VISIBLE
    }

    /**
     * The saved language and country, or fa and IR when missing, are applied before super.onCreate
     * and setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val preferences =
            getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language =
            preferences.getString("Locale.Helper.Selected.Language", "fa")
        val country =
            preferences.getString("Locale.Helper.Selected.Country", "IR")
        val newLocale = Locale(language ?: "fa", country ?: "IR")
        setLocale(newLocale)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_posts)
        // The Tag extra is required; the !! throws if it is absent.
        tag = intent.getStringExtra("Tag")!!

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener(
            TagPostsRefreshListener(this, 0)
        )

        findViewById<ImageView>(R.id.back)?.setOnClickListener { onBackPressed() }

        adapter = BlogPostAdapter(this, ArrayList())
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        (findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        scrollListener = TagPostsEndlessScrollListener(layoutManager, this)
        findViewById<RecyclerView>(R.id.recyclerView)?.addOnScrollListener(scrollListener!!)

        // Each of the five adapter streams goes to TagPostsActionConsumer with its own index from
        // 0 to 4; all five subscriptions are disposed in onDestroy.
        itemClickDisposable = adapter!!.postEvents.subscribe(TagPostsActionConsumer(this, 0))
        commentDisposable = adapter!!.likeEvents.subscribe(TagPostsActionConsumer(this, 1))
        likeDisposable = adapter!!.menuEvents.subscribe(TagPostsActionConsumer(this, 2))
        shareDisposable = adapter!!.userEvents.subscribe(TagPostsActionConsumer(this, 3))
        reportDisposable = adapter!!.tagEvents.subscribe(TagPostsActionConsumer(this, 4))

        findViewById<TextView>(R.id.tagTitle).text = "#$tag"
        loadPosts()
        AnalyticsTracker.getInstance(App.context)
            ?.logEvent("tribune_hashtag_clicked")
    }

    /**
     * Clears the list state, detaches the adapter from the RecyclerView and disposes every adapter
     * subscription so that no event reaches the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        responsePosts = null
        adapter = null
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        loadState = null

        itemClickDisposable?.dispose()
        commentDisposable?.dispose()
        shareDisposable?.dispose()
        reportDisposable?.dispose()
        likeDisposable?.dispose()
    }

    override fun createPresenter(): BlogPostsPresenter {
        return tagPostsPresenter
    }

    /**
     * Returning from another screen merges changed posts into the list and asks an open detail
     * fragment to reload its post from the cache.
     */
    override fun onResume() {
        super.onResume()
        syncPostStates()

        if (supportFragmentManager.findFragmentByTag("BLOG_DETAIL") != null) {
            (supportFragmentManager.findFragmentByTag("BLOG_DETAIL") as BlogDetailFragment).refreshPostFromCache()
        }
    }

    /**
     * Closes the report sheet, then sends the report on the io scheduler and delivers its result
     * on the main thread to ReportSyncObserver.
     */
    override fun onReportSubmitted(
        reportType: String,
        reportId: String,
        reportReason: String
    ) {
        bottomSheet?.dismiss()
        bottomSheet = null
        // The fixed string "null" is passed to getToken as its argument; the request is sent only
        // when a non-null token comes back.
        val token = SecurePreferences.getInstance(this).getToken("null")
        if (token != null) {
            (presenter as BlogPostsPresenter?)?.let { postsPresenter ->
                postsPresenter.interactor.reportPost(token, reportId, reportReason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReportSyncObserver(postsPresenter, reportId, reportReason))
            }
        }
        val tracker = AnalyticsTracker.getInstance(App.context)
        tracker?.logEvent("tribune_post_reported")
        // 250 ms after submission the report acknowledgement sheet is shown.
        Handler().postDelayed({
            // The sheet shows a fixed title and message.
            val sheet = MessageSheet(
                "ممنون از وقتی که گذاشتین",
                "در اسرع وقت به گزارش شما رسیدگی و بررسی می\u200cشه."
            )
            sheet.show(supportFragmentManager, sheet.tag)
        }, 250L)
    }

    /**
     * Showing a toast also clears selectedPost, so a later showLoading will not remove a post.
     */
    override fun showToast(toastMessage: String?) {
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()
        selectedPost = null
    }

    companion object {
        const val INITIAL_POSITION: Int = 0
    }
}
