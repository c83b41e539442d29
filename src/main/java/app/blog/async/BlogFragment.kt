/*
 * Runs the blog feed screen. It inflates its layout once and picks a load path: a network login
 * and user-detail fetch, or a local database load. It then shows the returned posts in a
 * RecyclerView, with a user-suggestions card placed among them. The presenter drives the flow
 * through the BlogView callbacks: showToast stores a token and asks for user detail,
 * showUserDetail chooses LOCAL_DB or NORMAL, and showFeedPosts branches on loadSource before
 * redrawing through updatePostsList. loadSource is the shared state that tells each result or
 * error callback which request produced it, so it is set before each presenter load. Edits made on
 * other screens arrive through the companion lists and are merged into feedResponse in onResume.
 */
package app.blog.async

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import ir.norrenix.diet.utils.CircleImageView
import ir.norrenix.diet.utils.ProgressView
import java.lang.ref.WeakReference
import q.rorbin.badgeview.QBadgeView
import app.blog.repository.BlogView
import app.blogitem.ViewModelBlogItem
import app.blog.prefs.SecurePreferences
import app.dialog.CustomDialog
import tribune.feed.FeedAdapter
import network.NetworkUtils
import params.BlogPostsParams
import app.prefs.UserPreferences
import app.blog.report.BlogReportSheet
import app.blog.report.MessageSheet
import username.UsernameBottomSheet
import app.diet.util.AnalyticsTracker
import app.diet.util.EndlessScrollListener

/**
 * Implements the network, report-sheet, message-sheet and username-sheet callback interfaces so
 * those components can call back into the feed. createPresenter returns blogPresenter, which is
 * lateinit, so it must be assigned before the presenter is requested or reading it throws.
 */
class BlogFragment : BaseMvpFragment<BlogView, BlogPresenter>(), BlogView, NetworkUtils.NetworkListener, BlogReportSheet.ReportListener, MessageSheet.MessageListener, UsernameBottomSheet.UsernameHost {

    /**
     * Cached inflated layout. onCreateView inflates and wires views, adapter and subscriptions
     * only while this is null. onDestroyView nulls it, so the next view creation rebuilds
     * everything.
     */
    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var emptyView: TextView? = null

    var loadMoreProgressBar: ProgressBar? = null
    var progressView: ProgressView? = null
    var notificationBadge: QBadgeView? = null

    lateinit var startActivityLaunchLogs: ActivityResultLauncher<Intent>
    lateinit var startActivityLaunchProfile: ActivityResultLauncher<Intent>
    lateinit var startActivityLaunchAddPost: ActivityResultLauncher<Intent>
    lateinit var startActivityLaunchSuggestion: ActivityResultLauncher<Intent>

    /**
     * Lateinit and read in onCreateView for the stored gender, so it must be assigned before the
     * first view is created.
     */
    lateinit var bentoMainPreferences: UserPreferences

    var postsAdapter: FeedAdapter? = null
    var endlessScrollListener: EndlessScrollListener? = null
    /**
     * Latest feed response and the source of truth for the list. LOAD_MORE appends to its posts,
     * onResume edits them in place, and showEmptyState removes deleted posts from it.
     */
    var feedResponse: ResponseBlogFeedPosts? = null
    var fragmentListener: BlogFragmentListener? = null
    /**
     * Kind of load in flight. showFeedPosts and updateLikeCount branch on it; a null value, as
     * after onDestroyView, falls into their empty else branches.
     */
    var loadSource: LoadSource? = null
    var userSuggestions: ResponseTribuneUserSuggestions? = null

    var clearCacheTask: ClearGlideCacheTask? = null
    /**
     * Item awaiting removal. showEmptyState removes it from both feedResponse and the adapter,
     * then resets it to null.
     */
    var pendingDeleteItem: ViewModelBlogItem? = null
    lateinit var blogPresenter: BlogPresenter
    var avatarImage: CircleImageView? = null
    var addPostButton: RelativeLayout? = null
    var searchButton: ImageView? = null
    var activityButton: ImageView? = null

    /**
     * Each of these holds one subscription to an adapter click stream, paired in onCreateView. The
     * pairing goes by the code, not the names; for example, refreshDisposable holds postClicks.
     * All are disposed in onDestroyView.
     */
    var refreshDisposable: Disposable? = null
    var scrollDisposable: Disposable? = null
    var errorDisposable: Disposable? = null
    var infoDisposable: Disposable? = null

    var likeDisposable: Disposable? = null
    var commentDisposable: Disposable? = null
    var deleteDisposable: Disposable? = null
    var reportDisposable: Disposable? = null
    var suggestionDisposable: Disposable? = null


    var reportDialog: BlogReportSheet? = null
    /**
     * Used as both the placeholder and the error image for the avatar. onCreateView replaces the
     * default according to the stored gender.
     */
    var placeholderRes = R.drawable.ic_men_placeholder
    interface BlogFragmentListener

    /**
     * LOCAL_DB shows cached posts, NORMAL is the first network load, LOAD_MORE appends a page, and
     * REFRESH replaces the feed after a swipe or a forced reload.
     */
    enum class LoadSource { LOCAL_DB, NORMAL, LOAD_MORE, REFRESH }

    /**
     * Activity-result launchers must be registered before the fragment is started, and registering
     * them at attach time meets that. Each TribuneResultHandler gets the fragment and a distinct
     * index, 0 to 5. The launchers for indexes 3 and 5 are not kept in a field.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BlogFragmentListener) fragmentListener = context
        startActivityLaunchLogs = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TribuneResultHandler(this, 0))
        startActivityLaunchProfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TribuneResultHandler(this, 1))
        startActivityLaunchAddPost = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TribuneResultHandler(this, 2))
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TribuneResultHandler(this, 3))
        startActivityLaunchSuggestion = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TribuneResultHandler(this, 4))
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TribuneResultHandler(this, 5))
    }

    /**
     * Reads the token with fallback "g". When it is non-null, it requests the first 10 user
     * suggestions: the request runs on the io scheduler and its result is delivered on the main
     * thread to SuggestionsSingleObserver.
     */
    override fun setLoadingVisible(visible: Boolean) {
        val token = SecurePreferences.getInstance(requireContext()).getToken("g")
        if (token != null) {
            val currentPresenter = presenter
            currentPresenter.interactor.getTribuneUserSuggestions(token, 0, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuggestionsSingleObserver(currentPresenter))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_blog, container, false)
            // A missing "gender" preference defaults to "male" and gives the men placeholder. Any
            // other stored value, including an empty string, gives the woman icon.
            placeholderRes = if (bentoMainPreferences.prefs.getString("gender", "male") == "male") R.drawable.ic_men_placeholder else R.drawable.ic_gender_woman

            avatarImage = rootView?.findViewById(R.id.profile)
            addPostButton = rootView?.findViewById(R.id.addPost)
            searchButton = rootView?.findViewById(R.id.search)
            activityButton = rootView?.findViewById(R.id.activity)
            swipeRefreshLayout = rootView?.findViewById(R.id.swipeRefreshLayout)
            recyclerView = rootView?.findViewById(R.id.recyclerView)
            emptyView = rootView?.findViewById(R.id.emptyView)
            loadMoreProgressBar = rootView?.findViewById(R.id.progressBarLoadMore)
            progressView = rootView?.findViewById(R.id.progressView)

            // The badge number is MainActivity.lastSelectedTab itself. For example, a value of 3
            // draws a badge showing 3 at the top-end corner of activityButton, offset by 10 and
            // padded by 25.
            if (MainActivity.lastSelectedTab > 0) {
                val count = MainActivity.lastSelectedTab
                notificationBadge = QBadgeView(context)
                notificationBadge!!.setBadgeNumber(count)
                notificationBadge!!.setBadgeBackgroundColor(Color.parseColor("#0073Ff"))
                notificationBadge!!.setBadgeGravity(Gravity.END or Gravity.TOP)
                notificationBadge!!.badgeTextColor = Color.parseColor("#ffffff")
                notificationBadge!!.invalidate()
                notificationBadge!!.setGravityOffset(10f, 0f, true)
                notificationBadge!!.setBadgePadding(25f, false)
                notificationBadge!!.bindTarget(activityButton)
            } else {
                // Hides a badge left from an earlier view, if one exists. On a first inflation
                // notificationBadge is null and this does nothing.
                notificationBadge?.hide(true)
            }

            emptyView?.visibility = View.GONE
            loadMoreProgressBar?.visibility = View.GONE

            swipeRefreshLayout?.setOnRefreshListener(TribuneResultHandler(this, 6))

            activityButton?.setOnClickListener(TribuneClickHandler(this, 0))
            searchButton?.setOnClickListener(TribuneClickHandler(this, 1))
            avatarImage?.setOnClickListener(TribuneClickHandler(this, 2))
            addPostButton?.setOnClickListener(TribuneClickHandler(this, 3))

            // The adapter starts empty; updatePostsList replaces its items on each render.
            postsAdapter = FeedAdapter(context, mutableListOf())
            val layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = postsAdapter
            recyclerView?.layoutManager = layoutManager
            (recyclerView?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            // Paging is handled by FeedScrollListener, which gets the layout manager and the
            // fragment. showFeedPosts clears its loading flag after each result.
            endlessScrollListener = FeedScrollListener(layoutManager, this)
            recyclerView?.addOnScrollListener(endlessScrollListener!!)

            // Each FeedActionConsumer gets the fragment and an index from 0 to 8 that identifies
            // which adapter stream fed it.
            refreshDisposable = postsAdapter!!.postClicks.subscribe(FeedActionConsumer(this, 0))
            infoDisposable = postsAdapter!!.userClicks.subscribe(FeedActionConsumer(this, 1))
            scrollDisposable = postsAdapter!!.postSubject.subscribe(FeedActionConsumer(this, 2))
            errorDisposable = postsAdapter!!.textClicks.subscribe(FeedActionConsumer(this, 3))
            likeDisposable = postsAdapter?.linkClicks?.subscribe(FeedActionConsumer(this, 4))
            commentDisposable = postsAdapter?.followClicks?.subscribe(FeedActionConsumer(this, 5))
            deleteDisposable = postsAdapter?.deleteClicks?.subscribe(FeedActionConsumer(this, 6))
            reportDisposable = postsAdapter?.itemClickClicks?.subscribe(FeedActionConsumer(this, 7))
            suggestionDisposable = postsAdapter?.itemClicks?.subscribe(FeedActionConsumer(this, 8))

            // The view is attached before the first fetch so the presenter has a view to deliver
            // results to.
            presenter.attachView(this)
            fetchPostsFromSource()
        }

        // Logged on every onCreateView, including when the cached rootView is reused.
        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_visited")
        return rootView
    }

    override fun createPresenter(): BlogPresenter {
        return blogPresenter
    }

    /**
     * Shows a CustomDialog built with fixed text strings. The answer goes to a PostConfirmListener
     * that holds the fragment.
     */
    fun deletePostDialog() {
        CustomDialog(
            requireActivity(), PostConfirmListener(this), "",
            "\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u067e\u0633\u062a \u062e\u0648\u062f \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f",
            "\u062d\u0630\u0641", "\u0644\u063a\u0648"
        ).show()
    }

    /**
     * Four outcomes. Online with a stored token: fetch user detail. Online without one: log in
     * with the cookie token from UserPreferences. Offline with a stored username: LOCAL_DB load.
     * Offline without one: cookie login. The "" fallback makes an absent token compare equal to
     * "".
     */
    fun fetchPostsFromSource() {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            progressView?.visibility = View.VISIBLE
            if (SecurePreferences.getInstance(requireContext()).getToken("") != "") {
                val token = SecurePreferences.getInstance(requireContext()).getToken("")
                // A null token passes the != "" test above but is skipped here, so in that case
                // nothing is requested and only the progress view is shown.
                if (token != null) {
                    presenter.fetchUserDetail(token)
                }
            } else {
                presenter.loginWithCookie(UserPreferences.getInstance(App.context).prefs.getString("token", "")!!)
            }
        } else {
            if (SecurePreferences.getInstance(requireContext()).getUserUserName("") != "") {
                loadSource = LoadSource.LOCAL_DB
                presenter.loadFeedPosts()
            } else {
                presenter.loginWithCookie(UserPreferences.getInstance(App.context).prefs.getString("token", "")!!)
            }
        }
    }

    /**
     * On reconnect, a feed that already holds posts from a network load is kept. A LOCAL_DB load,
     * or any empty or missing feed, triggers a fresh fetchPostsFromSource. For example, 15 posts
     * from a NORMAL load mean no refetch, while the same 15 from LOCAL_DB mean a refetch.
     */
    override fun onNetworkChanged(isConnected: Boolean) {
        if (isConnected) {
            if (loadSource != LoadSource.LOCAL_DB) {
                val posts = feedResponse
                if (posts != null && posts.posts.isNotEmpty()) return
            }
            fetchPostsFromSource()
        }
    }

    override fun showMessage(errorMessage: String) {
        // TribuneClickHandler index 4 is the retry action shown with this error.
        progressView?.showError(errorMessage, TribuneClickHandler(this, 4))
    }

    /**
     * Wraps each post in a ViewModelBlogItem and adds at most one suggestions item, then swaps the
     * whole adapter list.
     */
    fun updatePostsList(posts: List<BlogPost>) {
        val viewModelList = ArrayList<ViewModelBlogItem>()
        posts.forEach { viewModelList.add(ViewModelBlogItem(it)) }

        // Suggestions take the fourth place when there are enough posts, otherwise the last one.
        userSuggestions?.let {
            if (it.suggestions.isNotEmpty()) {
                // With 10 posts the card goes to index 3. With 3 posts it is appended, which is
                // also index 3. With 2 posts it lands at index 2, and with 0 posts it is the only
                // item. The ArrayList copy gives the card its own list.
                if (viewModelList.size >= 4) {
                    viewModelList.add(3, ViewModelBlogItem(suggestions = ArrayList(it.suggestions)))
                } else {
                    viewModelList.add(ViewModelBlogItem(suggestions = ArrayList(it.suggestions)))
                }
            }
        }

        postsAdapter?.let { adapter ->
            adapter.items = viewModelList
            // A full notifyDataSetChanged is used because the list is replaced wholesale, not
            // diffed.
            adapter.notifyDataSetChanged()
        }
        // The suggestions card counts here, so an empty feed with suggestions still hides the
        // empty view.
        emptyView?.visibility = if (viewModelList.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun hideProgress() {}

    /**
     * NORMAL and REFRESH replace feedResponse, start a background Glide disk-cache clear, and ask
     * the presenter for the current user and to sync the posts. LOAD_MORE appends a page. LOCAL_DB
     * shows the cached posts and, when online, schedules a network refresh.
     */
    override fun showFeedPosts(blogPosts: ResponseBlogFeedPosts) {
        when (loadSource) {
            LoadSource.NORMAL -> {
                clearCacheTask = ClearGlideCacheTask(this)
                clearCacheTask?.execute()
                feedResponse = blogPosts
                presenter.loadCurrentUser()
                presenter.syncBlogPosts(blogPosts.posts)
            }

            LoadSource.REFRESH -> {
                feedResponse = blogPosts
                swipeRefreshLayout?.isRefreshing = false
                clearCacheTask = ClearGlideCacheTask(this)
                clearCacheTask?.execute()
                presenter.loadCurrentUser()
                presenter.syncBlogPosts(blogPosts.posts)
            }

            LoadSource.LOAD_MORE -> {
                // Pages are concatenated in order. For example, 15 held posts plus a 15-post page
                // give 30, and count is taken from the newest response.
                val updatedPosts = feedResponse?.posts.orEmpty() + blogPosts.posts
                feedResponse?.posts = updatedPosts.toMutableList()
                feedResponse?.count = blogPosts.count
                loadMoreProgressBar?.visibility = View.GONE
            }

            LoadSource.LOCAL_DB -> {
                feedResponse = blogPosts
                // With no cached posts, the progress view stays up until a network result arrives.
                if (blogPosts.posts.isNotEmpty()) {
                    progressView?.visibility = View.GONE
                }
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    // FeedRefreshTask index 1 runs after 1000 ms on the looper of the current
                    // thread, the main thread for this callback.
                    Handler().postDelayed(FeedRefreshTask(this, 1), 1000)
                } else {
                    progressView?.visibility = View.GONE
                    Toast.makeText(
                        context,
                        "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u067e\u0633\u062a \u0647\u0627",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {}
        }

        // Every branch ends by rendering feedResponse, so after LOAD_MORE the whole list is
        // rebuilt with the appended posts.
        updatePostsList(feedResponse!!.posts)

        // Clears the scroll listener's loading flag so the next scroll to the end can request
        // another page.
        endlessScrollListener?.loading = false
    }

    override fun showUserSuggestions(suggestions: ResponseTribuneUserSuggestions?) {
        userSuggestions = suggestions
        // With no feed loaded yet, this renders an empty post list, so the suggestions card alone
        // is shown.
        feedResponse?.posts?.let { posts -> updatePostsList(posts) } ?: updatePostsList(ArrayList())
        loadMoreProgressBar?.visibility = View.GONE
        progressView?.visibility = View.GONE
    }

    /**
     * Finishes a pending delete. It drops the post from feedResponse and the matching item from
     * the adapter. notifyItemRangeChanged then makes the following rows rebind with their new
     * positions. The adapter lookup uses equals on ViewModelBlogItem, and the pos checks skip the
     * removal when no item matches.
     */
    override fun showEmptyState() {
        if (pendingDeleteItem != null) {
            (feedResponse?.posts as MutableList<BlogPost>?)?.remove(pendingDeleteItem?.blogPost)
            postsAdapter?.let { adapter ->
                val pos = adapter.items.indexOf(pendingDeleteItem!!)
                if (pos != -1 && pos < adapter.items.size) {
                    adapter.items.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                    adapter.notifyItemRangeChanged(pos, adapter.itemCount)
                }
            }
            pendingDeleteItem = null
        }
        // Counts adapter items, including the suggestions card.
        emptyView?.visibility = if ((postsAdapter?.itemCount)!! > 0)
            View.GONE
        else
            View.VISIBLE
    }

    /**
     * Leaves the feed alone if it already has posts. Otherwise it requests the first 15 posts as
     * REFRESH, with token fallback "f".
     */
    override fun showLoginScreen() {
        val posts = feedResponse
        if (posts != null && posts.posts.isNotEmpty()) return
        loadSource = LoadSource.REFRESH
        presenter.loadBlogPosts(
            BlogPostsParams(SecurePreferences.getInstance(requireContext()).getToken("f"), 0, 15)
        )
    }

    override fun updateLikeCount(errorMessage: String, statusCode: Int) {
        // 401 or 403 clears the stored token. fetchPostsFromSource then finds an empty token and,
        // online or without a stored username, logs in again with the cookie token.
        if (statusCode == 401 || statusCode == 403) {
            SecurePreferences.getInstance(requireContext()).setToken("")
            fetchPostsFromSource()
        } else {
            // Every other failure is reported in the way that suits the load that failed: stop the
            // swipe spinner, hide the load-more bar, show a retry error (TribuneClickHandler index
            // 7), or hide the progress view. All but the retry error also show a toast.
            when (loadSource) {
                LoadSource.REFRESH -> {
                    swipeRefreshLayout?.isRefreshing = false
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }

                LoadSource.LOAD_MORE -> {
                    loadMoreProgressBar?.visibility = View.GONE
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }

                LoadSource.NORMAL -> {
                    progressView?.showError(errorMessage, TribuneClickHandler(this, 7))
                }

                LoadSource.LOCAL_DB -> {
                    progressView?.visibility = View.GONE
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }

            // The empty view depends on posts only; the suggestions card is not counted here.
            emptyView?.visibility =
                if (feedResponse?.posts?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }
    }

    override fun showErrorMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Completes the cookie login: the token is stored first, so later fetchPostsFromSource calls
     * take the user-detail branch, and then user detail is requested.
     */
    override fun showToast(token: String) {
        SecurePreferences.getInstance(requireContext()).setToken(token)
        presenter.fetchUserDetail(token)
    }

    /**
     * Closes the sheet and, if a token is found (fallback "null"), sends the report on the io
     * scheduler with SyncErrorReporter observing on the main thread. It logs the event and runs
     * FeedRefreshTask index 0 after 250 ms. reportType is not sent.
     */
    override fun onReportSubmitted(reportType: String, reportId: String, reportReason: String) {
        reportDialog?.dismiss()
        reportDialog = null
        val token = SecurePreferences.getInstance(requireContext()).getToken("null")
        if (token != null) {
            val currentPresenter = presenter
            if (currentPresenter != null) {
                currentPresenter.interactor.reportPost(token, reportId, reportReason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SyncErrorReporter(currentPresenter, reportId, reportReason))
            }
        }
        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_post_reported")

        Handler().postDelayed(FeedRefreshTask(this, 0), 250)
    }

    /**
     * Drops views, feed state and loadSource, so the next onCreateView starts a full fetch. It
     * disposes all nine adapter subscriptions and unregisters the network listener, which onResume
     * sets again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        postsAdapter = null
        recyclerView?.adapter = null
        feedResponse = null
        loadSource = null
        endlessScrollListener = null
        rootView = null
        avatarImage = null
        searchButton = null
        swipeRefreshLayout = null
        recyclerView = null
        emptyView = null
        loadMoreProgressBar = null
        progressView = null
        refreshDisposable?.dispose()
        scrollDisposable?.dispose()
        errorDisposable?.dispose()
        infoDisposable?.dispose()
        App()
        NetworkUtils.listener = null
        // cancel(true) stops onPostExecute from running; a disk-cache clear already under way in
        // doInBackground may still finish.
        clearCacheTask?.cancel(true)
        clearCacheTask = null
        likeDisposable?.dispose()
        commentDisposable?.dispose()
        deleteDisposable?.dispose()
        reportDisposable?.dispose()
        suggestionDisposable?.dispose()
        pendingDeleteItem = null
        reportDialog = null
    }


    override fun onResume() {
        super.onResume()

        // Loads the stored avatar path with fallback "ava"; a failed load shows placeholderRes.
        // avatarImage must exist, so this needs the view created.
        Glide.with(this).load(SecurePreferences.getInstance(App.context).getUserImage("ava"))
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .into(avatarImage!!)

        App()
        // Registers for network changes while resumed; onDestroyView clears it.
        NetworkUtils.listener = this

        // Apply changes made to posts and suggestions on other screens.
        var hasChanges = false
        // Each changed post is matched by _id against every held post. A match copies likes,
        // isLiked, comments and text. A deleted post is also removed, the count is lowered and the
        // presenter is told to delete it. For example, a changed post marked deleted in a 20-count
        // feed leaves a 19-count feed without that post.
        val postsCache = feedResponse?.posts as MutableList<BlogPost>?
        postsCache?.let {
            for (myPost in blogPostsChangedList) {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val post = iterator.next()
                    if (post._id == myPost?._id) {
                        post.likes = myPost!!.likes
                        post.isLiked = myPost.isLiked
                        post.comments = myPost.comments
                        post.text = myPost.text
                        if (myPost.deleted) {
                            iterator.remove()
                            feedResponse?.let { it.count-- }

                            presenter?.deletePost(myPost._id)
                        }
                        hasChanges = true
                    }
                }
            }

            feedResponse?.posts = it
        }

        // Matched suggestions copy their relation from the changed entry. A relation of "block"
        // removes the suggestion from the card instead.
        val suggestionsCache = userSuggestions?.suggestions as MutableList<UserSearch>?

        suggestionsCache?.let {
            for (mySug in suggestionChangedList) {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val sug = iterator.next()
                    if (sug._id == mySug?._id) {
                        if (mySug!!.relation == "block") {
                            iterator.remove()
                        } else {
                            sug.relation = mySug.relation
                        }
                        hasChanges = true
                    }
                }
            }
        }

        // Both lists are cleared after each merge so a change is applied only once. Changes that
        // arrive while feedResponse or userSuggestions is null are discarded here.
        blogPostsChangedList.clear()
        suggestionChangedList.clear()

        // Redraws only when at least one post or suggestion matched.
        if (hasChanges) updatePostsList(feedResponse?.posts?.toList() ?: ArrayList())

    }

    /**
     * Stores each returned profile field. A field that is null or the literal string "null" is
     * skipped. The load that follows depends on the username: a known username leads to a LOCAL_DB
     * load, which refreshes from the network afterwards when online. Without one, a NORMAL request
     * for the first 15 posts is made.
     */
    override fun showUserDetail(responseDetail: ResponseBlogUserDetail) {
        SecurePreferences.getInstance(requireContext()).setUserId(responseDetail.tribuneUserData._id)
        if (responseDetail.tribuneUserData.avatarPath != null) {
            SecurePreferences.getInstance(requireContext()).setUserImage(responseDetail.tribuneUserData.avatarPath)
            // A non-null but empty avatar path is still stored but not loaded, so the current
            // image stays.
            if (!responseDetail.tribuneUserData.avatarPath.isNullOrEmpty()) {
                Glide.with(this).load(responseDetail.tribuneUserData.avatarPath)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(avatarImage!!)
            }
        }

        if (responseDetail.tribuneUserData.enabled != null)
            SecurePreferences.getInstance(requireContext()).setUserStatus(responseDetail.tribuneUserData.enabled)

        if (responseDetail.tribuneUserData.bio != null && responseDetail.tribuneUserData.bio != "null")
            SecurePreferences.getInstance(requireContext()).setBio(responseDetail.tribuneUserData.bio)

        if (responseDetail.tribuneUserData.status != null && responseDetail.tribuneUserData.status != "null")
            SecurePreferences.getInstance(requireContext()).setPrivacy(responseDetail.tribuneUserData.status)

        if (responseDetail.tribuneUserData.name != null && responseDetail.tribuneUserData.name != "null")
            SecurePreferences.getInstance(requireContext()).setUserName(responseDetail.tribuneUserData.name)

        if (responseDetail.tribuneUserData.userName != null && responseDetail.tribuneUserData.userName != "null") {
            SecurePreferences.getInstance(requireContext()).setUserUserName(responseDetail.tribuneUserData.userName)
            loadSource = LoadSource.LOCAL_DB
            presenter.loadFeedPosts()
        } else {
            loadSource = LoadSource.NORMAL
            presenter.loadBlogPosts(
                BlogPostsParams(
                    SecurePreferences.getInstance(requireContext()).getToken("null"),
                    0,
                    15
                )
            )

        }
    }

    /**
     * Failed user-detail request. 401 or 403 clears the token and restarts the fetch. Any other
     * code shows a retry error with TribuneClickHandler index 5, and a null code uses index 6.
     */
    override fun onPostAction(errorMessage: String, statusCode: Int?) {
        Log.d("TAG", "onFailedBlogGetUser: statusCode:$statusCode")

        // A missing status code falls through to the plain retry error.
        statusCode?.let { code ->
            if (code != 401 && code != 403) {
                progressView?.showError(errorMessage, TribuneClickHandler(this, 5))
            } else {
                SecurePreferences.getInstance(requireContext()).setToken("")
                fetchPostsFromSource()
            }
        } ?: progressView?.showError(errorMessage, TribuneClickHandler(this, 6))
    }

    /**
     * Glide requires clearDiskCache to run off the main thread, so it runs in doInBackground. The
     * fragment is held through a WeakReference so the task does not keep a destroyed fragment
     * alive.
     */
    class ClearGlideCacheTask(
        context: BlogFragment
    ) : AsyncTask<Void, Void, String>() {
        val activityRef: WeakReference<BlogFragment> = WeakReference(context)
        override fun doInBackground(vararg params: Void): String? {
            Glide.get(App.context).clearDiskCache()
            return null
        }
        override fun onPostExecute(result: String?) {
            val fragment = activityRef.get()
        }
    }

    /**
     * Shared by every instance. Other screens record edits here through cachePost and cacheUser,
     * and onResume merges and then clears them.
     */
    companion object {
        var blogPostsChangedList = mutableListOf<BlogPost?>()
        var suggestionChangedList = mutableListOf<UserSearch?>()

        /**
         * Null is ignored. An entry equal to the post, by BlogPost equals, is replaced so the
         * latest copy wins; otherwise the post is appended. For example, caching the same post
         * twice leaves one entry holding the second copy.
         */
        fun cachePost(post: BlogPost?) {
            if (post != null) {
                val i = blogPostsChangedList.indexOf(post)
                if (i >= 0) blogPostsChangedList[i] =
                    post else blogPostsChangedList.add(post)
            }
        }

        /**
         * Same replace-or-append rule as cachePost, using UserSearch equals. Null is ignored.
         */
        fun cacheUser(userSearch: UserSearch?) {
            if (userSearch != null) {
                val i = suggestionChangedList.indexOf(userSearch)
                if (i >= 0) suggestionChangedList[i] =
                    userSearch else suggestionChangedList.add(userSearch)
            }
        }
    }
}
