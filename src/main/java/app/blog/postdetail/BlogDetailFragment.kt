/*
 * Shows one blog post with its comments and lets the user like, share, comment, reply, report and
 * delete from one screen. Presenter results come back through the BlogPostView callbacks.
 * onViewCreated wires the views, the two adapters and the adapter event streams. It then either
 * binds a post it already holds or shows progress and asks the presenter for the post by userId.
 * The send, reply, report and delete flows keep their target in fields such as replyTarget,
 * deleteCommentTarget and pendingDeleteReply, and each finishing callback clears its target and
 * resets the shared pendingActionId to -1. Changes to likes, comments and deletion go to
 * BlogFragment.cachePost, and onResume reads them back from BlogFragment.blogPostsChangedList.
 */
package app.blog.postdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.blog.async.BlogFragment
import app.blog2.BlogPostView
import app.blog.prefs.SecurePreferences
import com.bumptech.glide.Glide
import com.fasterxml.jackson.databind.ObjectMapper
import app.blog.postdetail.MvpFragment
import app.blog.reply.CommentAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ConfirmDialogListener
import app.dialog.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.network.models.blog.comment.ResponseComments
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail
import ir.norrenix.diet.network.models.blog.posts.User
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode
import ir.norrenix.diet.utils.blogReplyView.BlogReplyView
import javax.inject.Inject
import app.bottomsheet.BottomSheetLayoutListener
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ir.norrenix.diet.utils.CircleImageView
import ir.norrenix.diet.utils.ProgressView
import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkTextView
import comment.mutation.DeleteReplyComment
import comment.mutation.ReplyOfReplyComment
import app.blog.report.BlogReportSheet
import app.blog.report.MessageSheet
import app.blog.search.GarleRenAdapter
import app.tribune.search.GarleRenMutualTagAndUser
import app.prefs.UserPreferences
import username.UsernameBottomSheet
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils

/**
 * Acts as the MVP view for PostDetailPresenter and also receives keyboard-dismiss, report, message
 * and username-sheet callbacks; the injected presenter reaches the base class only through
 * createPresenter.
 */
@AndroidEntryPoint
class BlogDetailFragment() : MvpFragment<BlogPostView, PostDetailPresenter>(), BlogPostView,
    PreventSoftKeyBoardEditText.OnDismissKeyboardListener, BlogReportSheet.ReportListener,
    MessageSheet.MessageListener, UsernameBottomSheet.UsernameHost {
    /**
     * One value shared by every instance and exposed to Java as a static field; this class only
     * ever resets it to -1, once a send, reply, report or delete completes or fails.
     */
    companion object {
        @JvmField
        var pendingActionId = -1
    }

    /**
     * Filled by Hilt field injection and returned from createPresenter, so the base class must not
     * ask for the presenter before injection has run.
     */
    @Inject
    internal lateinit var postDetailPresenter: PostDetailPresenter
    /**
     * Set in onAttach only when the host context implements the empty BlogDetailListener
     * interface; nothing in this class reads it.
     */
    var listener: BlogDetailListener? = null
    var lastRequestTime = 0L
    var commentLayoutManager: LinearLayoutManager? = null
    /**
     * Holds every page of comments loaded so far: the first response is kept as is, later pages
     * are appended to its data, and count is overwritten with each response.
     */
    var commentsResponse: ResponseComments? = null
    var commentAdapter: CommentAdapter? = null
    var suggestionAdapter: GarleRenAdapter? = null
    /**
     * Each of these holds one subscription made in subscribeCommentEvents, and the name does not
     * always match the stream (likeDisposable holds deleteReplySubject, reportDisposable holds
     * replyOfReplySubject); all are disposed in onDestroy.
     */
    var clickDisposable: Disposable? = null
    var replyDisposable: Disposable? = null
    var suggestionDisposable: Disposable? = null
    var suggestionLoadDisposable: Disposable? = null
    var commentsLoadDisposable: Disposable? = null
    var deleteDisposable: Disposable? = null
    var likeDisposable: Disposable? = null
    var reportDisposable: Disposable? = null

    /**
     * Null until the constructor, onCreate, or showPostDetail sets it; bindPost and the comment
     * counters dereference it with !! and need it set.
     */
    var post: BlogPost? = null
    var userId: String? = null
    var sourceTag: String? = null
    /**
     * Read by onDismissKeyboard: when true, the back key only hides the keyboard instead of
     * leaving the screen.
     */
    var isReplying = false
    var reportDialog: BlogReportSheet? = null
    var reportedComment: PostComment? = null
    /**
     * The comment chosen for deletion; clearComments removes it from the adapter and
     * showErrorMessage drops it.
     */
    var deleteCommentTarget: PostComment? = null
    /**
     * The comment being replied to; addReply and onAddReplyFailed find its row by its index in the
     * adapter items and clear it afterwards.
     */
    var replyTarget: PostComment? = null
    /**
     * When set, onAddReplyFailed prefixes the text with the author of the reply at replyPosition
     * instead of the comment's author.
     */
    var replyToReply: ReplyOfReplyComment? = null
    var reportedReply: ReplyComment? = null
    /**
     * Consumed by hideProgress, which removes its replyComment from the row at commentPosition;
     * showReplyDeleteError just drops it.
     */
    var pendingDeleteReply: DeleteReplyComment? = null
    /**
     * These three values are kept only in fields, not in the arguments bundle. A fragment built
     * through the empty constructor starts with all three null, which onViewCreated handles by
     * finishing the activity when userId is also null.
     * onSaveInstanceState saves them, and onCreate puts them back in a fragment the system rebuilds, as after a rotation.
     */
    constructor(post: BlogPost?, userId: String?, sourceTag: String?) : this() {
        this.post = post
        this.userId = userId
        this.sourceTag = sourceTag
    }

    /**
     * On a rebuild, all three fields are overwritten from the bundle, even with null; the post
     * comes back from the JSON string written by onSaveInstanceState, read with a new Jackson
     * ObjectMapper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            post = it.getString("post")?.let { json -> ObjectMapper().readValue(json, BlogPost::class.java) }
            userId = it.getString("userId")
            sourceTag = it.getString("sourceTag")
        }
    }

    /**
     * A null post is written as a null string, and onCreate then reads it back as a null post.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("post", post?.let { ObjectMapper().writeValueAsString(it) })
        outState.putString("userId", userId)
        outState.putString("sourceTag", sourceTag)
    }

    interface BlogDetailListener

    // Views of bottom_blog_detail.
    val rootView get() = view?.findViewById<RelativeLayout>(R.id.rootView)
    val actions get() = view?.findViewById<ImageView>(R.id.actions)
    val close get() = view?.findViewById<ImageView>(R.id.close)
    val closeReply get() = view?.findViewById<ImageView>(R.id.closeReply)
    val closeReport get() = view?.findViewById<ImageView>(R.id.closeReport)
    val commentCount get() = view?.findViewById<TextView>(R.id.commentCount)
    val deleteComment get() = view?.findViewById<ImageView>(R.id.deleteComment)
    val deleteLayout get() = view?.findViewById<RelativeLayout>(R.id.deleteLayout)
    val description get() = view?.findViewById<AutoLinkTextView>(R.id.description)
    val editText get() = view?.findViewById<PreventSoftKeyBoardEditText>(R.id.editText)
    val featurePost get() = view?.findViewById<MaterialCardView>(R.id.featurePost)
    val image get() = view?.findViewById<ImageView>(R.id.image)
    val imageBody get() = view?.findViewById<ImageView>(R.id.imageBody)
    val like get() = view?.findViewById<ImageView>(R.id.like)
    val likeCount get() = view?.findViewById<TextView>(R.id.likeCount)
    val loadMoreComments get() = view?.findViewById<TextView>(R.id.loadMoreComments)
    val openDelete get() = view?.findViewById<TextView>(R.id.openDelete)
    val openReport get() = view?.findViewById<TextView>(R.id.openReport)
    val progressBarLoadMore get() = view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)
    val progressBarSendComment get() = view?.findViewById<ProgressBar>(R.id.progressBarSendComment)
    val progressBarSuggestion get() = view?.findViewById<ProgressBar>(R.id.progressBarSuggestion)
    val progressView get() = view?.findViewById<ProgressView>(R.id.progressView)
    val recyclerViewItems get() = view?.findViewById<RecyclerView>(R.id.recyclerViewItems)
    val recyclerViewSuggestion get() = view?.findViewById<RecyclerView>(R.id.recyclerViewSuggestion)
    val relReply get() = view?.findViewById<RelativeLayout>(R.id.relReply)
    val relSuggestion get() = view?.findViewById<RelativeLayout>(R.id.relSuggestion)
    val reportLayout get() = view?.findViewById<RelativeLayout>(R.id.reportLayout)
    val sendComment get() = view?.findViewById<TextView>(R.id.sendComment)
    /**
     * Unlike the other getters, this one uses !!, so reading share with no view, before
     * onCreateView or after onDestroyView, throws instead of returning null.
     */
    val share get() = view?.findViewById<ImageView>(R.id.share)!!
    val time get() = view?.findViewById<TextView>(R.id.time)
    val userImage get() = view?.findViewById<CircleImageView>(R.id.userImage)
    val userName get() = view?.findViewById<TextView>(R.id.userName)

    /**
     * Searches the current view on every call and keeps nothing; returns null when the fragment
     * has no view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)



    /**
     * Order matters here: both adapters must exist before subscribeCommentEvents, which
     * dereferences them with !!, and the listeners are set before any data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mvpDelegate.onViewCreated(view, savedInstanceState)

        // Starts empty; showComments and addCommentToList fill items later and call
        // notifyDataSetChanged.
        commentAdapter = CommentAdapter(context, arrayListOf())
        commentLayoutManager = LinearLayoutManager(context)
        recyclerViewItems?.layoutManager = commentLayoutManager
        recyclerViewItems?.adapter = commentAdapter
        // A comment picked by a long press is redrawn in place (no change animation), as the feed's rows are.
        (recyclerViewItems?.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator?)?.supportsChangeAnimations = false

        // Initialize suggestion UI
        relSuggestion?.visibility = View.GONE
        // Starts empty; showSearchUsers and showSearchTags add matches to it.
        suggestionAdapter = GarleRenAdapter(context, mutableListOf())
        val suggestionLayoutManager = LinearLayoutManager(context)
        recyclerViewSuggestion?.layoutManager = suggestionLayoutManager
        recyclerViewSuggestion?.adapter = suggestionAdapter

        // UI Listeners
        closeReply?.setOnClickListener(TribuneClickListener(this, 0))
        // Every click goes to a TribuneClickListener built with this fragment and its own integer;
        // the codes used in this class run from 0 to 15, with 13, 14 and 15 passed to
        // progressView.showError.
        closeReport?.setOnClickListener(TribuneClickListener(this, 3))
        deleteComment?.setOnClickListener(TribuneClickListener(this, 4))
        openReport?.setOnClickListener(TribuneClickListener(this, 5))
        openDelete?.setOnClickListener(TribuneClickListener(this, 6))

        // The actions menu is hidden for the post's own author
        if (post?.user?._id == SecurePreferences.getInstance(requireContext()).getToken("null")) {
            actions?.visibility = View.GONE
        }
        close?.setOnClickListener(TribuneClickListener(this, 7))
        share.setOnClickListener(TribuneClickListener(this, 8))
        actions?.setOnClickListener(TribuneClickListener(this, 9))
        loadMoreComments?.setOnClickListener(TribuneClickListener(this, 10))
        like?.setOnClickListener(TribuneClickListener(this, 11))
        sendComment?.setOnClickListener(TribuneClickListener(this, 1))

        // Text changes in the comment box go to MentionTextWatcher, which is given this fragment.
        editText?.addTextChangedListener(MentionTextWatcher(this))

        // Key events that dismiss the keyboard come back to onDismissKeyboard.
        editText?.setHandleDismissingKeyboard(this)
        // The listener is called on every global layout pass of rootView; it is not removed in
        // this class.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
        likeCount?.setOnClickListener(TribuneClickListener(this, 2))
        subscribeCommentEvents()

        // Three start paths: a post is already held, only a userId is known, or neither is known.
        if (post == null) {
            progressView?.visibility = View.VISIBLE
            if (userId != null) {
                // An empty default tells whether any token is stored. Without one, the code logs
                // in with the cookie token from UserPreferences. openLink stores a token and loads
                // the user, and showUserDetail then loads the post by userId.
                if (SecurePreferences.getInstance(requireContext()).getToken("") != "") {
                    val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                    if (token != null) {
                        presenter?.loadPostDetail(token, userId!!)
                    }
                } else {
                    presenter.loginWithCookie(
                        UserPreferences.getInstance(App.context).prefs.getString("token", "")!!
                    )
                }
            } else {
                // With neither a post nor a userId there is nothing to load, so the host activity
                // is closed.
                activity?.finish()
            }
        } else {
            // First page of comments: an empty skip, five items, and sourceTag as the sort key;
            // showComments handles the response.
            progressView?.visibility = View.GONE
            bindPost()
            val token = SecurePreferences.getInstance(requireContext()).getToken("null")
            if (token != null) {
                presenter?.loadPostComments(
                    token = token, postId = post!!._id, skip = "", limit = 5, sortKey = sourceTag
                )
            }
        }
    }
    /**
     * Hides the soft keyboard using the window token of the given view; onDismissKeyboard passes
     * the comment box.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    /**
     * Links the eight adapter streams to one CommentActionConsumer class, told apart by the codes
     * 0 to 7. Each stream is stored in a disposable field so onDestroy can end it.
     */
    private fun subscribeCommentEvents() {
        clickDisposable = commentAdapter!!.commentClickSubject.subscribe(CommentActionConsumer(this, 0))
        replyDisposable = commentAdapter!!.replyClickSubject.subscribe(CommentActionConsumer(this, 1))
        commentsLoadDisposable = commentAdapter!!.commentLongClickSubject.subscribe(CommentActionConsumer(this, 2))
        suggestionDisposable = suggestionAdapter!!.tagSource.subscribe(CommentActionConsumer(this, 3))
        suggestionLoadDisposable = suggestionAdapter!!.userSource.subscribe(CommentActionConsumer(this, 4))
        deleteDisposable = commentAdapter!!.commentActionSubject.subscribe(CommentActionConsumer(this, 5))
        reportDisposable = commentAdapter!!.replyOfReplySubject.subscribe(CommentActionConsumer(this, 6))
        likeDisposable = commentAdapter!!.deleteReplySubject.subscribe(CommentActionConsumer(this, 7))
    }

    /**
     * Asks for confirmation before deleting the post; PostDetailLoadListener receives the user's
     * choice.
     */
    fun deletePostDialog() {
        val dialog = CustomDialog(
            requireActivity(),
            PostDetailLoadListener(this),
            "",
            "\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u067e\u0633\u062a \u062e\u0648\u062f \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f",
            "\u062d\u0630\u0641",
            "\u0644\u063a\u0648"
        )
        dialog.show()
    }

    /**
     * A notice with one button; both handlers do nothing, so the dialog only informs and closes.
     */
    fun showBlockedAccountDialog() {
        val dialog = CustomDialog(requireActivity(),object : ConfirmDialogListener {
            override fun onNegative() {

            }
            override fun onPositive() {

            }
        }, "\u062e\u0637\u0627",
            "\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627 \u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0647\u200c\u0627\u0633\u062a. \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f.",
            "\u0628\u0627\u0634\u0647", "")
        dialog.show()
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect; the report
     * and delete flows call this with colorPrimaryDark when they close.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        val window = activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = color
    }

    override fun setAvatar(url: String?) {
        Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
    }

    /**
     * ratingResId is ignored; the message is shown in progressView with action code 15.
     */
    override fun setPostRating(errorMessage: String, ratingResId: Int?) {
        progressView?.showError(errorMessage, TribuneClickListener(this, 15))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BlogDetailListener) {
            listener = context
        }
    }
    /**
     * Success closes the sheet and sets RESULT_OK with setUserName=true on the activity, so the
     * caller sees it whenever the activity finishes; the activity itself stays open.
     */
    fun showUserNameDialog() {
        val dialog = UsernameBottomSheet()

        dialog.setSubmitHandler(object : UsernameBottomSheet.SubmitHandler {
            override fun onSuccess() {
                dialog.dismiss()
                Toast.makeText(
                    context,
                    "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.",
                    Toast.LENGTH_SHORT
                ).show()
                val intent = Intent().apply {
                    putExtra("setUserName", true)
                }
                activity?.setResult(Activity.RESULT_OK , intent)

            }
        })

        // Uses the child fragment manager, so the sheet belongs to this fragment.
        dialog.show(childFragmentManager, dialog.tag)
    }
    override fun showProgress() {
    }

    /**
     * Success path of the userId start: stores the loaded post, binds it, requests the first five
     * comments, then hides the loading view.
     */
    override fun showPostDetail(data: ResponseBlogPostDetail) {
        this.post = data.data
        bindPost()
        val token = SecurePreferences.getInstance(requireContext()).getToken("null")
        if (token != null) {
            presenter?.loadPostComments(
                token = token, postId = post!!._id, skip = "", limit = 5, sortKey = sourceTag
            )
        }
        progressView?.visibility = View.GONE
    }

    /**
     * Only a row that is laid out gets the reply: if the target is off screen, or indexOf returns
     * -1, findViewByPosition gives null and nothing is added.
     */
    override fun addReply(reply: ReplyComment) {
        val itemView = commentLayoutManager?.findViewByPosition(commentAdapter!!.items.indexOf(replyTarget!!))
        val replyView = itemView?.findViewById<BlogReplyView>(R.id.blogReplyView)
        replyView?.addReply(reply)
        replyTarget = null
        replyToReply = null
        pendingActionId = -1
        sendComment?.visibility = View.VISIBLE
        editText?.isEnabled = true
        progressBarSendComment?.visibility = View.GONE
        editText?.setText("")
        relReply?.visibility = View.GONE
    }

    override fun onAddReplyFailed(errorMessage: String, localId: Long) {
        pendingActionId = -1
        val text = if (replyToReply != null) {
            "@${replyToReply!!.postComment.replies?.get(replyToReply!!.replyPosition)?.user?.userName} ${editText?.text.toString().trim()}"
        } else if (replyTarget != null) {
            "@${replyTarget?.user?.userName} ${editText?.text.toString().trim()}"
        } else {
            ""
        }
        // createdAt uses the current GMT time in the ISO form with milliseconds and a trailing Z,
        // the same form as in onAddCommentFailed.
        val comment = ReplyComment(
            _id = localId.toString(),
            text = text,
            createdAt = DateUtils.formatCurrentTimeGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        )
        // The author is built from three stored values, and if any lookup yields null the chain
        // stops and user stays null.
        comment.user = SecurePreferences.getInstance(requireContext()).prefs.getString("blog_user_id", "")?.let { blogUserId ->
            SecurePreferences.getInstance(requireContext()).getUserImage("avatar")?.let { image ->
                SecurePreferences.getInstance(requireContext()).getUserUserName("")?.let { userName ->
                    User(blogUserId, image, userName)
                }
            }
        }
        val itemView = commentLayoutManager?.findViewByPosition(commentAdapter!!.items.indexOf(replyTarget!!))
        val replyView = itemView?.findViewById<BlogReplyView>(R.id.blogReplyView)
        replyView?.addReply(comment)
        replyTarget = null
        replyToReply = null
        sendComment?.visibility = View.VISIBLE
        editText?.isEnabled = true
        progressBarSendComment?.visibility = View.GONE
        editText?.setText("")
        relReply?.visibility = View.GONE
    }

    /**
     * A failed comment is still added at the top of the list under localId, and the shown count
     * rises by one, for example from 3 to 4.
     */
    override fun onAddCommentFailed(errorMessage: String, localId: Long) {
        pendingActionId = -1
        val id = localId.toString()
        val date = DateUtils.formatCurrentTimeGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Read before setText("") below clears the box; reversing the order would store an empty
        // comment.
        val text = editText?.text.toString().trim()
        addCommentToList(PostComment(_id = id, text = text, createdAt = date))
        sendComment?.visibility = View.VISIBLE
        editText?.isEnabled = true
        progressBarSendComment?.visibility = View.GONE
        editText?.setText("")
        if (post != null) {
            post!!.comments = post!!.comments + 1
        }
        commentCount?.text = post!!.comments.toString()
    }

    /**
     * Marks the post deleted and caches it so other screens can react. If neither the main screen
     * nor the activities screen is open, the activities screen is started in place of this one;
     * otherwise the host returns RESULT_OK with DeletedPostId.
     */
    override fun showEmptyState() {
        post?.deleted = true
        BlogFragment.cachePost(post)
        if (!App.mainActivityOpened && !App.tribuneUserActivitiesOpened) {
            val intent = Intent(context, TribuneUserActivitiesActivity::class.java)
            startActivity(intent)
            activity?.finish()
        } else {
            val intent = Intent()
            intent.putExtra("DeletedPostId", post?._id)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }

    }

    override fun showToast(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }



    override fun showTitle(title: String?) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shown in progressView with action code 13; showCategory uses 14.
     */
    override fun showPostTitle(errorMessage: String) {
        progressView?.showError(errorMessage, TribuneClickListener(this, 13))
    }

    override fun showCategory(text: String?) {
        progressView?.showError(text, TribuneClickListener(this, 14))
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.bottom_blog_detail, container, false)
    }

    /**
     * The context check skips all UI work once the fragment is detached; otherwise it shows the
     * message and re-enables load-more.
     */
    override fun openTag(errorMessage: String) {
        if (context!= null){
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        loadMoreComments?.isEnabled = true
        progressBarLoadMore?.visibility = View.GONE
    }}

    /**
     * Only the back key is handled, in priority order: an open suggestion panel closes first, then
     * while replying the keyboard hides, otherwise back goes to the activity.
     */
    override fun onDismissKeyboard(event: KeyEvent?) {
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSuggestionVisible()) {
                hideSuggestion()
            } else {
                if (isReplying) {
                    hideKeyboard(editText!!)
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }
    override fun createPresenter(): PostDetailPresenter {
        return postDetailPresenter
    }

    /**
     * Closes the report UI before sending. The type picks the interactor call: post, comment or
     * reply. Results are observed on the main thread by an observer holding the presenter, id and
     * reason. An unknown type sends nothing but still runs the cleanup below.
     */
    override fun onReportSubmitted(reportType: String, reportId: String, reportReason: String) {
        reportDialog?.dismiss()
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        reportLayout?.visibility = View.GONE
        commentAdapter?.clearSelection()
        when (reportType) {
            "post" -> {
                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                if (token != null) {
                    presenter?.let { detailPresenter ->
                        detailPresenter.interactor.reportPost(token, reportId, reportReason)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ReportObserver(detailPresenter, reportId, reportReason))
                    }
                }
                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_post_reported")
            }

            "comment" -> {
                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                if (token != null) {
                    presenter?.let { detailPresenter ->
                        detailPresenter.interactor.reportComment(token, reportId, reportReason)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ReportCommentObserver(detailPresenter, reportId, reportReason))
                    }
                }
                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_comment_reported")
            }

            "reply" -> {
                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                if (token != null) {
                    presenter?.let { detailPresenter ->
                        detailPresenter.interactor.reportCommentReply(token, reportId, reportReason)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ReportReplyObserver(detailPresenter, reportId, reportReason))
                    }
                }
                // Replies log the same analytics event name as comments.
                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_comment_reported")
            }
        }

        reportedReply = null
        reportedComment = null
        pendingActionId = -1
        // A Handler made without a looper uses the current thread's looper, here the main thread;
        // DelayedAction code 0 runs 250 ms later.
        Handler().postDelayed(DelayedAction(this, 0), 250L)
    }

    /**
     * Fills the reply_to string resource with the user name and puts the result in the given view.
     */
    fun setReplyToHint(inputTextView: TextView, userName: String) {
        inputTextView.text = String.format(
            inputTextView.context.resources.getString(R.string.reply_to),
            userName
        )
    }
    /**
     * Shows the signed-in user's avatar from preferences, not the post author's; the author's
     * avatar goes into image below.
     */
    fun bindPost() {
        Glide.with(requireContext()).load(SecurePreferences.getInstance(requireContext()).getUserImage("avatar"))
            .placeholder(R.drawable.avatar)
            .error(R.drawable.avatar).into(userImage!!)
        // Hashtags and mentions in the text become links, both colored blue, and their clicks go
        // to AutoLinkClickListener.
        description?.autoLinkModes  = arrayOf(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION)
        description?.setHashtagModeColor(ContextCompat.getColor(App.context, R.color.blue))
        description?.setMentionModeColor(ContextCompat.getColor(App.context, R.color.blue))
        val featured = post?.featured
        // A null featured flag is treated as false, so the badge is hidden.
        if (featured != null){
            featurePost?.visibility = if (featured) View.VISIBLE else View.GONE
        }
        else
            featurePost?.visibility = View.GONE
        description?.text = post?.text
        // Only hides the text; bindPost never makes it visible again, while refreshPostFromCache
        // sets both states.
        if (post == null || post?.text == null || post!!.text.trim().isEmpty())
            description?.visibility = View.GONE
        description?.setAutoLinkOnClickListener(AutoLinkClickListener(this))
        post?.createdAt?.let { createdAt ->
            time?.text = DateUtils.getTimeAgo(createdAt)
        }
        // Needs a non-null post; both callers set post before binding.
        likeCount?.text = post!!.likes.toString()
        commentCount?.text = post!!.comments.toString()
        like?.setImageResource(if (post!!.isLiked) R.drawable.icn_like_selected else R.drawable.icn_like_unselect)
        userName?.text = post!!.user?.userName

        Glide.with(requireContext()).load(
            if (post!!.user?.avatarPath == null || post!!.user?.avatarPath == "") "avatar" else post!!.user?.avatarPath
        ).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(image!!)
        image?.setOnClickListener(TribuneClickListener(this, 12))
        // Only an exact empty string hides the body image; a null path takes the else branch and
        // goes to Glide.
        if (post!!.featuredImagePath == ""){
            imageBody?.visibility = View.GONE
        }else {
            imageBody?.visibility = View.VISIBLE
            Glide.with(requireContext()).load(post!!.featuredImagePath)
                .placeholder(R.drawable.ic_notification).error(R.drawable.ic_notification)
                .into(imageBody!!)
        }
    }

    /**
     * Handles each page of comments. The first page replaces the empty list and later pages are
     * appended, so load-more keeps growing one list.
     */
    override fun showComments(response: ResponseComments) {
        loadMoreComments?.isEnabled = true
        progressBarLoadMore?.visibility = View.GONE
        commentAdapter?.let {
            val newItems = ArrayList(response.data)
            if (!it.items.isEmpty()) {
                it.items.addAll(newItems)
                it.notifyDataSetChanged()
            } else {
                it.items = newItems
                it.notifyDataSetChanged()
            }
        }
        // With count 12, after a first page of 5 the adapter's itemCount is 5 and the button
        // shows; once itemCount reaches 12 it hides.
        loadMoreComments?.visibility = if (response.count > commentAdapter!!.itemCount)
            View.VISIBLE
        else
            View.GONE

        // The first response is stored and DelayedAction 1 runs 50 ms later; later pages are
        // merged into the stored response's data.
        if (commentsResponse == null) {
            commentsResponse = response
            Handler().postDelayed(DelayedAction(this, 1), 50L)
        } else {
            commentsResponse?.data?.addAll(response.data)
        }

        commentsResponse?.count = response.count
    }

    override fun onRefreshComplete() {
    }

    /**
     * Applies changes made on other screens while this one was paused and reloads the user's
     * avatar, which may have changed.
     */
    override fun onResume() {
        super.onResume()
        refreshPostFromCache()

        Glide.with(requireContext()).load(SecurePreferences.getInstance(requireContext()).getUserImage("avatar"))
            .placeholder(R.drawable.avatar)
            .error(R.drawable.avatar).into(userImage!!)
    }

    /**
     * Stores the given token before loading the user, so showUserDetail can read it back when it
     * loads the post.
     */
    override fun openLink(token: String) {
        SecurePreferences.getInstance(requireContext()).setToken(token)
        presenter.loadUserDetail(token)
    }

    /**
     * Copies likes, like state, comment count and text from every cached entry with the same id,
     * so the last match wins. A deleted post closes the screen, first starting the activities
     * screen if neither it nor the main screen is open.
     */
    fun refreshPostFromCache() {
        if (post != null) {
            for (changedPost in BlogFragment.blogPostsChangedList) {
                if (changedPost?._id == post?._id) {
                    post?.likes = changedPost?.likes!!
                    post?.isLiked = changedPost!!.isLiked
                    post?.comments = changedPost.comments
                    post?.text = changedPost.text
                    if (changedPost.deleted) {
                        if (!App.mainActivityOpened) {
                            if(!App.tribuneUserActivitiesOpened) {
                                val intent =
                                    Intent(context, TribuneUserActivitiesActivity::class.java)
                                startActivity(intent)
                            }
                        }
                        activity?.finish()
                    }
                    likeCount?.text = post!!.likes.toString()
                    commentCount?.text =
                        post!!.comments.toString()
                    like?.setImageResource(
                        if (post!!.isLiked) R.drawable.icn_like_selected else R.drawable.icn_like_unselect
                    )
                    description?.text = post?.text
                    if (post != null && post?.text != null && post!!.text.trim().isNotEmpty())
                        description?.visibility = View.VISIBLE
                    else
                        description?.visibility = View.GONE
                }
            }
        }
    }

    override fun onLikeUpdated() {

    }

    /**
     * Wraps each user in a GarleRenMutualTagAndUser, adds them to the suggestion list and scrolls
     * to the top; an empty result hides the whole panel instead.
     */
    override fun showSearchUsers(responseTribune: ResponseGarleRenUser) {
        if (!responseTribune.users.isEmpty()) {
            progressBarSuggestion?.visibility = View.GONE
            val mutualTagAndUser: MutableList<GarleRenMutualTagAndUser> = mutableListOf()
            responseTribune.users.forEach { user ->
                mutualTagAndUser.add(GarleRenMutualTagAndUser(user = user))
            }
            suggestionAdapter?.addItems(mutualTagAndUser)
            val layoutmanager = recyclerViewSuggestion!!.layoutManager as LinearLayoutManager
            layoutmanager.scrollToPositionWithOffset(0, 0)
        } else {
            relSuggestion?.visibility = View.GONE
        }
    }
    /**
     * Same as showSearchUsers, but each tag fills the tribuneTag slot of the wrapper.
     */
    override fun showSearchTags(responseTribune: ResponseGarleRenTags) {
        if (!responseTribune.data.isEmpty()) {
            progressBarSuggestion?.visibility = View.GONE
            val mutualTagAndUser: MutableList<GarleRenMutualTagAndUser> = mutableListOf()
            responseTribune.data.forEach { tag ->
                mutualTagAndUser.add(GarleRenMutualTagAndUser(tribuneTag = tag))
            }
            suggestionAdapter?.addItems(mutualTagAndUser)
            val layoutmanager = recyclerViewSuggestion!!.layoutManager as LinearLayoutManager
            layoutmanager.scrollToPositionWithOffset(0, 0)
        } else {
            relSuggestion?.visibility = View.GONE
        }
    }

    fun isSuggestionVisible(): Boolean {
        return relSuggestion?.visibility == View.VISIBLE
    }

    fun hideSuggestion() {
        if (relSuggestion?.visibility == View.VISIBLE) {
            relSuggestion?.visibility = View.GONE
        }
    }

    /**
     * Forces the soft keyboard to toggle: it opens if hidden and hides only if it was shown
     * implicitly.
     */
    fun toggleKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Saves the loaded user's data to secure preferences. Bio, status and name are skipped when
     * null or equal to the text "null", so a bio of "null" leaves the stored bio unchanged. The
     * post is then loaded by userId.
     */
    override fun showUserDetail(responseDetail: ResponseBlogUserDetail) {
        val securePref = SecurePreferences.getInstance(requireContext())

        securePref.setUserId(responseDetail.tribuneUserData._id)
        responseDetail.tribuneUserData.avatarPath?.let {
            securePref.setUserImage(it)
        }

        responseDetail.tribuneUserData.enabled?.let {
            securePref.setUserStatus(it)
        }

        responseDetail.tribuneUserData.bio?.takeIf { it != "null" }?.let {
            securePref.setBio(it)
        }

        responseDetail.tribuneUserData.status?.takeIf { it != "null" }?.let {
            securePref.setPrivacy(it)
        }

        responseDetail.tribuneUserData.name?.takeIf { it != "null" }?.let {
            securePref.setUserName(it)
        }
        val token = securePref.getToken("null")
        token?.let {
            // userId is non-null on this path, since onViewCreated only starts the login chain
            // when userId is set.
            presenter?.loadPostDetail(it, userId!!)
        }
    }


    /**
     * Failure of a comment delete: drops the target, resets the action id, hides the delete bar
     * and restores the status bar color.
     */
    override fun showErrorMessage(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        deleteCommentTarget = null
        pendingActionId = -1
        deleteLayout?.visibility = View.GONE
    }

    override fun showReplyDeleteError(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        pendingDeleteReply = null
        deleteLayout?.visibility = View.GONE
        pendingActionId = -1
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
    }

    /**
     * Success of a comment send: adds the server's comment to the top, resets the input, raises
     * the count by one and caches the post so other screens see the new count.
     */
    override fun addComment(postComment: PostComment) {
        Toast.makeText(
            context,
            " \u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a  \u062b\u0628\u062a \u0634\u062f",
            Toast.LENGTH_SHORT
        ).show()
        addCommentToList(postComment)
        pendingActionId = -1
        sendComment?.visibility = View.VISIBLE
        editText?.isEnabled = true
        progressBarSendComment?.visibility = View.GONE
        editText?.setText("")
        if (post != null) {
            post!!.comments = post!!.comments + 1
        }
        BlogFragment.cachePost(post)

        commentCount?.text =
            post!!.comments.toString()
    }

    override fun dismissDialog() {

    }
    /**
     * Fills in the signed-in user as author and gives the new comment an empty reply list, then
     * puts it at index 0 so the newest comment is first; on an empty list both branches give the
     * same result.
     */
    fun addCommentToList(comment: PostComment) {
        comment.user = SecurePreferences.getInstance(requireContext()).prefs.getString("blog_user_id", "")?.let { blogUserId ->
            SecurePreferences.getInstance(requireContext()).getUserImage("avatar")?.let { image ->
                SecurePreferences.getInstance(requireContext()).getUserUserName("")?.let { userName ->
                    User(blogUserId, image, userName)
                }
            }
        }
        comment.replies = arrayListOf()

        commentAdapter?.let { adapter ->
            if (adapter.items.isNotEmpty()) {
                adapter.items.add(0, comment)
            } else {
                adapter.items.add(comment)
            }
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Success of a comment delete. deleteCommentTarget must already be set by the delete flow; the
     * comment is removed, the count drops by one, and the post is cached.
     */
    override fun clearComments() {
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        commentAdapter?.removeComment(deleteCommentTarget!!)
        deleteCommentTarget = null
        deleteLayout?.visibility = View.GONE
        pendingActionId = -1
        if (post != null) {
            post!!.comments = post!!.comments - 1
        }
        BlogFragment.cachePost(post)
        commentCount?.text = post!!.comments.toString()
    }
    /**
     * Completion of a reply delete. The reply is removed from the row's BlogReplyView, from both
     * its replies and its adapter items, but only if that comment row is laid out.
     * selectedPosition -1 clears the highlight. The delete state is reset in every case.
     */
    override fun hideProgress() {
        pendingDeleteReply?.also {
            val itemView = commentLayoutManager?.findViewByPosition(it.commentPosition)
            val blogReplyView = itemView?.findViewById<BlogReplyView>(R.id.blogReplyView)

            if (blogReplyView != null) {
                blogReplyView.replies?.remove(it.replyComment)
                blogReplyView.adapter?.let { adapter ->
                    adapter.selectedPosition = -1
                    adapter.items.remove(it.replyComment)
                    adapter.notifyDataSetChanged()
                }
                blogReplyView.updateLoadMoreVisibility()
            }
        }
        pendingDeleteReply = null
        deleteLayout?.visibility = View.GONE
        pendingActionId = -1
        setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
    }
    /**
     * Ends the adapter subscriptions and drops references at destroy; the views themselves are not
     * touched here.
     */
    override fun onDestroy() {
        super.onDestroy()
        reportDialog = null
        // Dispose RxJava subscriptions if still active
        clickDisposable?.dispose()
        replyDisposable?.dispose()
        suggestionDisposable?.dispose()
        suggestionLoadDisposable?.dispose()
        commentsLoadDisposable?.dispose()
        deleteDisposable?.dispose()
        likeDisposable?.dispose()
        reportDisposable?.dispose()

        // Clear large object references
        post = null
        commentLayoutManager = null
        commentsResponse = null
        commentAdapter = null
        suggestionAdapter = null
        reportDialog = null
        reportedComment = null
        deleteCommentTarget = null
        replyTarget = null
        replyToReply = null
        reportedReply = null
    }
}
