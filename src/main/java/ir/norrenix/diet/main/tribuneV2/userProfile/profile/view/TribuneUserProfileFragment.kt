/*
 * Shows a tribune user's profile: the header, the follow and block controls, and a paged list of
 * that user's posts, driven by a presenter that answers through the TribuneProfileView callbacks.
 * onViewCreated reads the username from the navigation args and asks the presenter for the
 * profile, or for a cookie login first. showUserProfile then binds the header, builds the adapter
 * and scroll listener, and either requests posts or shows a lock or block view. profileResponse
 * and userPostsResponse hold the last server state; follow, block and delete results patch them in
 * place and call bindProfile again rather than refetching.
 */
package ir.norrenix.diet.main.tribuneV2.userProfile.profile.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.entity.FollowStatus
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.blog.posts.User
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneUserProfile
import ir.norrenix.diet.network.models.tribune.userPost.ResponseTribuneUserPosts
import app.diet.util.AnalyticsTracker
import ir.norrenix.diet.utils.CircleImageView
import app.diet.util.EndlessScrollListener
import app.diet.util.LoadStateCallbacks
import ir.norrenix.diet.utils.ProgressView

import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import app.actions.ActionsDialog
import app.tribune.ui.BlogPostAdapter
import app.tribune.TribuneProfileView
import app.dialog.CustomDialog
import app.dialog.ProgressDialog
import app.blog.async.BlogFragment
import app.blog.report.BlogReportSheet
import app.blog.report.MessageSheet
import app.prefs.UserPreferences
import app.profile.UserBlockCallback
import app.profile.DeletePostCallback
import app.profile.ProfileNavigationClickListener
import app.profile.TribuneUserProfileConsumer
import app.profile.TribuneProfileScrollListener
import app.profile.ProfileActivityResultHandler
import app.profile.ProfileMenuClickListener
import app.profile.ReportSyncObserver
import app.profile.TribuneUserProfileFragmentArgs
import app.profile.TribuneUserProfilePresenter
import app.profile.UserProfileBaseFragment
import app.ui.faq.ItemClickListener
import app.blog.prefs.SecurePreferences
import username.UsernameBottomSheet

/**
 * Acts as the view for TribuneUserProfilePresenter and also hosts the report, message and username
 * sheets. Many callbacks read profileResponse and userName with !!, so they assume the profile has
 * already been bound.
 */
class TribuneUserProfileFragment : UserProfileBaseFragment<TribuneProfileView, TribuneUserProfilePresenter>(), TribuneProfileView, BlogReportSheet.ReportListener,
        MessageSheet.MessageListener, UsernameBottomSheet.UsernameHost {

    /**
     * Injected before use and returned by createPresenter. Reading a lateinit property before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tribuneUserProfilePresenter: TribuneUserProfilePresenter

    /**
     * Each of the three launchers gets a ProfileActivityResultHandler built with this fragment and
     * a distinct integer code: 0, 1 or 2.
     */
    lateinit var startActivityLaunchAddPost: ActivityResultLauncher<Intent>
    lateinit var startActivityLaunchUserSetting: ActivityResultLauncher<Intent>
    lateinit var startActivityLaunchPostDetail: ActivityResultLauncher<Intent>
    /**
     * Built in showUserProfile and reset after every page of posts is shown. It is nulled in
     * onDestroy.
     */
    var scrollListener: EndlessScrollListener? = null

    /**
     * Its prefs hold the "gender" key that picks the avatar placeholder in onViewCreated.
     */
    @Inject
    lateinit var bentoMainPreferences: UserPreferences

    /**
     * Set from the bound profile's user id in bindProfile. loadPosts and updateStatus read it with
     * !!, so they only work after a profile has been bound.
     */
    var userId: String? = null
    var userName: String? = null

    var postsAdapter: BlogPostAdapter? = null
    /**
     * The last profile from the server, patched locally by follow, unfollow, block and unblock
     * results before each rebind.
     */
    var profileResponse: ResponseTribuneUserProfile? = null
    /**
     * The posts loaded so far, kept across view re-creation. When it is non-null, showUserProfile
     * redisplays it instead of asking for page one again.
     */
    var userPostsResponse: ResponseTribuneUserPosts? = null
    /**
     * The post chosen for deletion. hideLoading removes it from the list and then clears it.
     */
    var selectedPost: BlogPost? = null

    var postsDisposable: Disposable? = null
    var followDisposable: Disposable? = null
    var commentDisposable: Disposable? = null
    var likeDisposable: Disposable? = null
    var reportSheet: BlogReportSheet? = null
    var loadingDialog: ProgressDialog? = null

    /**
     * A cache from view id to the view found in the current view hierarchy. A null entry means the
     * lookup found nothing, and findCachedViewById tries again next time.
     */
    val cachedViews = mutableMapOf<Int, View?>()

    /**
     * The post total shown in the header label. It starts at DEFAULT_INT and is updated by server
     * responses, deletions and onResume merges.
     */
    var postsCount: Int? = DEFAULT_INT
    /**
     * True while a follow-up page is loading. showUserPosts then appends instead of replacing, and
     * showBlockError shows a toast instead of a full-screen error. It is read with !! but never
     * set to null in this class.
     */
    var loadingMore: Boolean? = false

    /**
     * Used as both the placeholder and the error image when Glide loads the avatar.
     */
    var placeholderResId: Int = R.drawable.ic_men_placeholder

    /**
     * Activity-result launchers must be registered before the fragment reaches STARTED, which is
     * why all three are created here and not in a later lifecycle callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityLaunchAddPost = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ProfileActivityResultHandler(this, 0)
        )
        startActivityLaunchUserSetting = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ProfileActivityResultHandler(this, 1)
        )
        startActivityLaunchPostDetail = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ProfileActivityResultHandler(this, 2)
        )
    }

    /**
     * Only inflates the layout. All binding waits for onViewCreated, where findCachedViewById can
     * reach the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tribune_user_profile, container, false)
    }

    /**
     * The order of steps matters here. The placeholder is chosen before any Glide load, userName
     * is set before the presenter call, and the loading dialog exists before any result callback
     * can cancel it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any stored gender other than "male" selects the woman placeholder. A missing key falls
        // back to "male".
        placeholderResId = if (bentoMainPreferences.prefs
            .getString("gender", "male") == "male"
        ) {
            R.drawable.ic_men_placeholder
        } else {
            R.drawable.ic_gender_woman
        }

        // navArgs is lazy, so args.value reads the fragment's arguments at this point.
        val args = navArgs<TribuneUserProfileFragmentArgs>()
        userName = args.value.userName
        (findCachedViewById(R.id.userName) as TextView).text = args.value.userName

        (findCachedViewById(R.id.containerEditProfile) as LinearLayout?)?.setOnClickListener(ProfileMenuClickListener(this, 0))
        (findCachedViewById(R.id.back) as ImageView?)?.setOnClickListener(ProfileMenuClickListener(this, 1))
        (findCachedViewById(R.id.containerFollowers) as LinearLayout?)?.setOnClickListener(ProfileNavigationClickListener(this, args, 0))
        (findCachedViewById(R.id.containerFollowing) as LinearLayout?)?.setOnClickListener(ProfileNavigationClickListener(this, args, 1))

        // It is not cancelable, so only a result or error callback dismisses it with cancel().
        loadingDialog = ProgressDialog(requireActivity())
        loadingDialog!!.setCancelable(false)

        // An empty username closes the host activity after a toast, since no profile can be
        // requested without it.
        if (args.value.userName != "") {
            (findCachedViewById(R.id.block) as ImageView?)?.visibility = View.GONE
            (findCachedViewById(R.id.progressView) as ProgressView?)?.visibility =
                    View.VISIBLE
            // With no stored username, the presenter first logs in using the "token" from
            // UserPreferences; otherwise the profile is requested directly with the stored token
            // and "-1".
            if (SecurePreferences.getInstance(requireContext()).getUserUserName("") == "") {
                presenter?.loginWithCookie(
                    UserPreferences.getInstance(App.context).prefs.getString("token", "")!!
                )
            } else {
                // getToken is given "null" as its fallback. The null check guards only the
                // nullable return type.
                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                if (token != null) {
                    presenter?.loadUserProfile(
                        token,
                        "-1",
                        args.value.userName
                    )
                }
            }
        } else {
            Toast.makeText(context, "خطا. لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT)
                .show()
            activity?.finish()
        }

        (findCachedViewById(R.id.shareFirstPost) as TextView?)?.setOnClickListener(ProfileMenuClickListener(this, 2))
        (findCachedViewById(R.id.block) as ImageView?)?.setOnClickListener(ProfileMenuClickListener(this, 3))
    }

    /**
     * Opens an action sheet. onLoading goes on to the block confirmation, and onDone shares a text
     * link to this profile through the system chooser.
     */
    fun showBlockOptions() {

        val clickListener = object : LoadStateCallbacks {
            override fun onLoading() {
                blockDialog()
            }

            override fun onDone() {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "https://share.example/profile/${userName}")
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
        }
        // The label switches to the unblock wording when our relation to this user is "block".
        // profileResponse must already be bound, or the !! throws.
        val blockOrCancelText: String =
                if (profileResponse!!.relations.source == FollowStatus.BLOCK.name.toLowerCase(Locale.getDefault())) "آنبلاک کردن" else "بلاک کردن"
        val actionsDialog = ActionsDialog(requireActivity(), clickListener, blockOrCancelText)
        actionsDialog.setCancelable(true)
        actionsDialog.show()
    }

    /**
     * Builds a confirmation dialog whose texts depend on the same "block" test as
     * showBlockOptions. UserBlockCallback receives the user's choice.
     */
    fun blockDialog() {
        val result = UserBlockCallback(this)

        val message: String
        val btnTitle: String
        val description: String
        if (profileResponse!!.relations.source == FollowStatus.BLOCK.name.toLowerCase(Locale.getDefault())) {
            message = "می\u200cخواهید $userName را آنبلاک کنید؟"
            description = "در صورت آنبلاک کردن، او پروفایل شما را پیدا می\u200cکند و اطلاعات شما را میبیند."
            btnTitle = "آنبلاک"
        } else {
            message = "می\u200cخواهید $userName را بلاک کنید؟"
            description = "در صورت بلاک کردن، او پروفایل شما را پیدا نمی\u200cکند و اطلاعات شما را نمیبیند."
            btnTitle = "بلاک"
        }

        CustomDialog(
            requireActivity(),
            result,
            message,
            description,
            btnTitle,
            "لغو"
        ).show()
    }

    /**
     * Confirms deletion of a post. DeletePostCallback gets the choice, and success later arrives
     * in hideLoading, which removes selectedPost.
     */
    fun deletePostDialog() {
        val result = DeletePostCallback(this)

        CustomDialog(
            requireActivity(),
            result,
            "",
            "آیا میخواهید پست خود را حذف کنید؟",
            "حذف",
            "لغو"
        ).show()
    }

    /**
     * The base fragment gets the presenter from here, so injection has to be done before this is
     * called.
     */
    override fun createPresenter(): TribuneUserProfilePresenter {
        return tribuneUserProfilePresenter
    }

    /**
     * Binds the header first, so userId and profileResponse are set before the post request below
     * reads them. It then wires a fresh adapter, layout manager and endless-scroll listener, and
     * chooses one of four outcomes.
     */
    override fun showUserProfile(response: ResponseTribuneUserProfile) {
        bindProfile(response)
        // The adapter starts empty. showUserPosts later fills it, either replacing its list or
        // appending to it.
        postsAdapter = BlogPostAdapter(
            context,
            mutableListOf(),
            User(
                response.user._id,
                response.user.avatarPath,
                userName!!
            )
        )
        // Change animations are turned off, so notifyDataSetChanged after likes and merges redraws
        // items without a fade.
        val linearLayoutManager = LinearLayoutManager(context)
        (findCachedViewById(R.id.recyclerView) as RecyclerView?)?.layoutManager = linearLayoutManager
        ((findCachedViewById(R.id.recyclerView) as RecyclerView?)
            ?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        (findCachedViewById(R.id.recyclerView) as RecyclerView?)?.adapter = postsAdapter

        // TribuneProfileScrollListener is given this fragment and the layout manager. It is stored
        // so showUserPosts can reset it after each page.
        scrollListener = TribuneProfileScrollListener(
                linearLayoutManager,
                this)
        (findCachedViewById(R.id.recyclerView) as RecyclerView?)
            ?.addOnScrollListener(scrollListener as EndlessScrollListener)

        // Each adapter click stream goes to TribuneUserProfileConsumer with its own code from 0 to
        // 3. The Disposables are kept so onDestroy can dispose them.
        postsDisposable = postsAdapter!!.postClicks.subscribe(TribuneUserProfileConsumer(this, 0))

        likeDisposable = postsAdapter!!.menuClicks.subscribe(TribuneUserProfileConsumer(this, 1))

        commentDisposable = postsAdapter!!.idClicks.subscribe(TribuneUserProfileConsumer(this, 2))

        followDisposable = postsAdapter!!.likeClicks.subscribe(TribuneUserProfileConsumer(this, 3))

        // The four outcomes, in order: our own profile always shows posts; a target of "block"
        // shows the block view; a non-public account we have not been accepted by shows the lock
        // view; anything else shows posts. For example, status "private" with source "pending"
        // gives the lock view.
        if (SecurePreferences.getInstance(requireContext()).prefs.getString("blog_user_id", "") == response.user._id) {
            // Page one is requested only when nothing is held yet. Otherwise the kept response is
            // redrawn with fromStart true, so showUserPosts does not store it again.
            if (userPostsResponse == null) {
                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                if (token != null) {
                    presenter?.loadPosts(
                        token,
                        userId!!,
                        DEFAULT_INT,
                        15
                    )
                }
            } else {
                showUserPosts(
                    userPostsResponse!!,
                    true
                )
            }
        } else if ((response.relations.target != null && response.relations.target == FollowStatus.BLOCK.name.toLowerCase(
                Locale.getDefault()
            ))
        ) {
            (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
            (findCachedViewById(R.id.blockView) as LinearLayout).visibility = View.VISIBLE
            (findCachedViewById(R.id.progressView) as ProgressView?)?.visibility =
                    View.GONE
            (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.GONE
            (findCachedViewById(R.id.postCount) as TextView?)?.text = "پست\u200cها"
        } else if (!(response.relations.source != null && response.relations.source == FollowStatus.ACCEPT.name.toLowerCase(
                Locale.getDefault()
            )) && response.user.status != "public"
        ) {
            (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.VISIBLE
            (findCachedViewById(R.id.blockView) as LinearLayout).visibility = View.GONE
            (findCachedViewById(R.id.progressView) as ProgressView?)?.visibility =
                    View.GONE
            (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.GONE
            (findCachedViewById(R.id.postCount) as TextView?)?.text = "پست\u200cها"
        } else {
            // Same rule as for our own profile: fetch the first 15 posts at DEFAULT_INT only if
            // none are held.
            if (userPostsResponse == null) {
                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                if (token != null) {
                    presenter?.loadPosts(
                        token,
                        userId!!,
                        DEFAULT_INT,
                        15
                    )
                }
            } else {
                showUserPosts(
                    userPostsResponse!!,
                    true
                )
            }
        }
    }

    /**
     * Stores the profile and userId, then binds the header. Every follow, block or unblock result
     * calls this again on the patched profile, so it has to set every visibility and style
     * explicitly and not assume an earlier state.
     */
    fun bindProfile(profile: ResponseTribuneUserProfile) {
        profile.let {
            // A non-null enabled flag is written to SecurePreferences on each bind.
            it.user.enabled?.let { status ->
                SecurePreferences.getInstance(requireContext()).setUserStatus(status)
            }
            profileResponse = it
            userId = it.user._id
            // The follow state lives in a mutable holder because the same holder is handed to the
            // follow button's ItemClickListener below. It starts as NONE's name.
            val followStatus = Ref.ObjectRef<String>()
            followStatus.element = FollowStatus.NONE.name
            // A match between the stored "blog_user_id" and this user means the profile is our
            // own: the edit container shows, and the follow buttons and block controls hide.
            if (SecurePreferences.getInstance(requireContext()).prefs.getString("blog_user_id", "") == it.user._id) {
                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_personal_profile_visited")
                (findCachedViewById(R.id.containerEditProfile) as LinearLayout).visibility = View.VISIBLE
                (findCachedViewById(R.id.linearLayoutButtons) as LinearLayout).visibility = View.GONE
                (findCachedViewById(R.id.block) as ImageView).visibility = View.GONE
                (findCachedViewById(R.id.blockView) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedViewById(R.id.containerEditProfile) as LinearLayout).visibility = View.GONE
                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_profile_visited")
                // Both relations set: a target of "pending" picks the constant at index 6 of
                // FollowStatus, and otherwise the source wins. Target only: "pending" picks that
                // same constant, and any other value leaves NONE. Source only: the source is used.
                // Neither: NONE stays.
                if (it.relations.source != null && it.relations.target != null) {
                    followStatus.element = if (it.relations.target == FollowStatus.PENDING.name.toLowerCase(Locale.getDefault())) {
                        // the other user has a pending request
                        FollowStatus.values()[6].name
                    } else {
                        it.relations.source!!
                    }
                } else if (it.relations.source == null && it.relations.target != null) {
                    if (it.relations.target == FollowStatus.PENDING.name.toLowerCase(Locale.getDefault())) {
                        followStatus.element = FollowStatus.values()[6].name
                    }
                } else if (it.relations.source != null && it.relations.target == null) {
                    followStatus.element = it.relations.source!!
                }
                // When the other user has blocked us, the buttons, the post count and the block
                // icon are all hidden.
                if (it.relations.target != null && it.relations.target == FollowStatus.BLOCK.name.toLowerCase(Locale.getDefault())) {
                    (findCachedViewById(R.id.linearLayoutButtons) as LinearLayout).visibility = View.GONE
                    (findCachedViewById(R.id.postCount) as TextView).visibility = View.GONE
                    (findCachedViewById(R.id.block) as ImageView).visibility = View.GONE
                } else {
                    (findCachedViewById(R.id.block) as ImageView).visibility = View.VISIBLE
                    (findCachedViewById(R.id.linearLayoutButtons) as LinearLayout).visibility = View.VISIBLE
                    (findCachedViewById(R.id.followUser) as Button).text = when (FollowStatus.valueOf(
                        followStatus.element.toUpperCase(Locale.getDefault()))) {
                        FollowStatus.ACCEPT -> "دنبال شده"
                        FollowStatus.PENDING -> "در انتظار تائید"
                        FollowStatus.BLOCK -> "آنبلاک"
                        FollowStatus.values()[6] -> "قبول درخواست"
                        else -> "دنبال کردن"
                    }
                    (findCachedViewById(R.id.postCount) as TextView).visibility = View.VISIBLE
                    // The style is chosen by comparing lower-case strings. Only the index-6 state
                    // shows the ignore button; pending, accepted and the fallback all hide it.
                    when (followStatus.element.toLowerCase(Locale.getDefault())) {
                        FollowStatus.PENDING.name.toLowerCase(Locale.getDefault()) -> {
                            (findCachedViewById(R.id.followUser) as Button).setTextColor(
                                    ContextCompat.getColor(requireContext(), R.color.primary_text)
                            )
                            (findCachedViewById(R.id.followUser) as Button).setBackgroundResource(
                                    R.drawable.btn_background_white_border_black_8dp
                            )
                            (findCachedViewById(R.id.ignoreUser) as Button).visibility = View.GONE
                        }
                        FollowStatus.ACCEPT.name.toLowerCase(Locale.getDefault()) -> {
                            (findCachedViewById(R.id.followUser) as Button).setTextColor(
                                    ContextCompat.getColor(requireContext(), R.color.blue)
                            )
                            (findCachedViewById(R.id.followUser) as Button).setBackgroundResource(
                                    R.drawable.btn_background_white_border_blue_8dp
                            )
                            (findCachedViewById(R.id.ignoreUser) as Button).visibility = View.GONE
                        }
                        FollowStatus.values()[6].name.toLowerCase(Locale.getDefault()) -> {
                            (findCachedViewById(R.id.followUser) as Button).setTextColor(
                                    ContextCompat.getColor(requireContext(), R.color.white)
                            )
                            (findCachedViewById(R.id.followUser) as Button).setBackgroundResource(
                                    R.drawable.btn_background_blue_8dp
                            )
                            (findCachedViewById(R.id.ignoreUser) as Button).visibility = View.VISIBLE
                        }
                        else -> {
                            (findCachedViewById(R.id.followUser) as Button).setTextColor(
                                    ContextCompat.getColor(requireContext(), R.color.white)
                            )
                            (findCachedViewById(R.id.followUser) as Button).setBackgroundResource(
                                    R.drawable.btn_background_blue_8dp
                            )
                            (findCachedViewById(R.id.ignoreUser) as Button).visibility = View.GONE
                        }
                    }
                }
            }
            (findCachedViewById(R.id.followersCount) as TextView?)?.text = it.followers.toString()
            (findCachedViewById(R.id.followingCount) as TextView?)?.text = it.followees.toString()

            // A null bio leaves the previous text in place. An empty name or the literal "null"
            // hides the name field, just as a missing name does.
            it.user.bio?.let { bio ->
                (findCachedViewById(R.id.userBio) as TextView?)?.text = bio
            }
            it.user.name?.let { name ->
                if (name == "" || name == "null") {
                    (findCachedViewById(R.id.name) as TextView).visibility = View.GONE
                } else {
                    (findCachedViewById(R.id.name) as TextView).visibility = View.VISIBLE
                    (findCachedViewById(R.id.name) as TextView?)?.text = name
                }
            } ?: run {
                (findCachedViewById(R.id.name) as TextView).visibility = View.GONE
            }

            // With no avatar path, Glide is not called, so the view keeps whatever image it
            // already has.
            it.user.avatarPath?.let { uri ->
                Glide.with(requireContext())
                    .load(uri)
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .into(findCachedViewById(R.id.userImage) as CircleImageView)
            }

            (findCachedViewById(R.id.followUser) as Button).setOnClickListener(ItemClickListener(this, followStatus, it))
            (findCachedViewById(R.id.ignoreUser) as Button).setOnClickListener(ProfileMenuClickListener(this, 4))
        }
    }

    /**
     * The action sheet's onLoading shows the blocking progress dialog and sends a "cancel" status
     * for userId. onDone does nothing.
     */
    fun showUnfollowDialog() {
        val unfollowListener = object : LoadStateCallbacks {
            override fun onLoading() {
                loadingDialog?.show()
                val token = SecurePreferences.getInstance(requireContext()).getToken("null")
                if (token != null) {
                    presenter?.updateStatus(
                        token,
                        userId!!,
                        "cancel"
                    )
                }
            }

            override fun onDone() {
            }
        }
        val actionsDialog = ActionsDialog(requireActivity(), unfollowListener, "دنبال نکردن")
        actionsDialog.setCancelable(true)
        actionsDialog.show()
    }

    /**
     * Handles a status result by patching profileResponse and rebinding. "cancel" sets the source;
     * any other status sets the target. For example, followers 10 with source "accept" and status
     * "cancel" becomes 9, and the source becomes "cancel".
     */
    override fun showUserName(status: String) {
        loadingDialog?.cancel()
        if (status == "cancel") {
            // The follower count is decremented and the search cache updated only when we were
            // actually following. A cancelled pending request leaves the count alone.
            if (profileResponse?.relations?.source == "accept") {
                profileResponse?.let {
                    it.followers = it.followers!! - 1
                }

                AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_unFollowed")
                BlogFragment.cacheUser(
                    UserSearch(
                        profileResponse?.user!!._id,
                        profileResponse?.user!!.avatarPath,
                        profileResponse?.user!!.userName!!,
                        "cancel"
                    )
                )
            }
            profileResponse?.relations?.source = status
            bindProfile(profileResponse!!)
        } else {
            // An incoming "accept" means this user now follows us, so followees goes up by one.
            // For example, 4 becomes 5.
            if (status == "accept") {
                profileResponse?.let {
                    it.followees = it.followees!! + 1
                }
            }
            profileResponse?.relations?.target = status
            bindProfile(profileResponse!!)
        }

        // RESULT_OK tells the host activity's caller that the relation changed.
        activity?.setResult(Activity.RESULT_OK)
    }

    /**
     * On success the sheet closes and the activity result carries "setUserName" as true. There is
     * no handler for failure.
     */
    fun showUsernameEditor() {
        val bottomSheet = UsernameBottomSheet()
        bottomSheet.setSubmitHandler(object : UsernameBottomSheet.SubmitHandler {
            override fun onSuccess() {
                bottomSheet.dismiss()
                Toast.makeText(
                    context,
                    "نام کاربری شما با موفقیت ثبت شد.",
                    Toast.LENGTH_SHORT
                ).show()
                val intent = Intent()
                intent.putExtra("setUserName", true)
                activity?.setResult(Activity.RESULT_OK, intent)

            }
        })
        bottomSheet.show(
            childFragmentManager,
            bottomSheet.tag
        )
    }

    /**
     * postsCount and the label always take the response's count. The stored response is only
     * updated when fromStart is false: a follow-up page is appended, and a first page replaces it.
     */
    override fun showUserPosts(response: ResponseTribuneUserPosts, fromStart: Boolean) {
        postsCount = response.count
        (findCachedViewById(R.id.postCount) as TextView?)?.text =
                "پست\u200cها (${postsCount})"
        // fromStart true means the response is the stored one being redisplayed, so appending it
        // again would duplicate its posts.
        if (!fromStart) {
            if (loadingMore!!) {
                userPostsResponse?.count = response.count
                (userPostsResponse?.data as MutableList<BlogPost>?)?.addAll(response.data)
            } else {
                userPostsResponse = response
            }
        }
        // loadingMore decides between appending and replacing in the adapter, and is cleared here,
        // so the next page needs it set again.
        if (loadingMore!!) {
            loadingMore = false
            // append data
            postsAdapter?.let {
                it.posts.addAll(response.data.toMutableList())
                it.notifyDataSetChanged()
            }
        } else {
            // show data
            postsAdapter?.let {
                it.posts = response.data.toMutableList()
                it.notifyDataSetChanged()
            }
        }

        (findCachedViewById(R.id.progressView) as ProgressView?)?.visibility = View.GONE
        (findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?)?.visibility =
                View.GONE

        // The scroll listener is reset after every page, so a later scroll can trigger the next
        // load.
        scrollListener?.reset()
        // An empty list shows noPostView, which holds the share-first-post action, on our own
        // profile (the stored username equals userName), and emptyView for anyone else.
        if (postsAdapter!!.posts.isEmpty()) {
            if (SecurePreferences.getInstance(requireContext()).getUserUserName("") == userName) {
                (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
                (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.VISIBLE
                (findCachedViewById(R.id.emptyView) as LinearLayout).visibility = View.GONE
            } else {
                (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
                (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.GONE
                (findCachedViewById(R.id.emptyView) as LinearLayout).visibility = View.VISIBLE
            }
        } else {
            (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
            (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.GONE
            (findCachedViewById(R.id.emptyView) as LinearLayout).visibility = View.GONE
        }
    }

    /**
     * A "block" source means this result was an unblock, which resets the relation to
     * "none". Any other source means a block was just applied.
     */
    override fun showEmptyState() {
        // The dialog shown during the block request is dismissed whichever way the result goes.
        loadingDialog?.cancel()

        // On unblock, the search cache gets "cancel" and the header is rebound with the source set
        // to "none".
        if (profileResponse?.relations?.source == "block") {
            profileResponse?.relations?.source = "none"
            AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_unblocked")
            BlogFragment.cacheUser(
                UserSearch(
                    profileResponse?.user!!._id,
                    profileResponse?.user!!.avatarPath,
                    profileResponse?.user!!.userName!!,
                    "cancel"
                )
            )
            bindProfile(profileResponse!!)
        } else {
            // On block, any accepted follow in either direction is removed from the counts. For
            // example, followers 10 and followees 5 with both relations "accept" become 9 and 4.
            AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_blocked")
            if (profileResponse?.relations?.source == "accept") {
                profileResponse?.let {
                    it.followers = it.followers!! - 1
                }
            }
            if (profileResponse?.relations?.target == "accept") {
                profileResponse?.let {
                    it.followees = it.followees!! - 1
                }
            }
            profileResponse?.relations?.source = "block"
            BlogFragment.cacheUser(
                UserSearch(
                    profileResponse?.user!!._id,
                    profileResponse?.user!!.avatarPath,
                    profileResponse?.user!!.userName!!,
                    "block"
                )
            )
            bindProfile(profileResponse!!)
        }
    }

    /**
     * Runs on every resume, including the first one, but does nothing until userPostsResponse has
     * data.
     */
    override fun onResume() {
        super.onResume()
        // This merges edits made on other screens (likes, comments, text, deletions) from
        // BlogFragment's changed-post list into the stored posts. It runs only once posts have been loaded.
        // Jackson fills data with an ArrayList, so the list can be changed in place.
        (userPostsResponse?.data as MutableList<BlogPost>?)?.let { posts ->
            var shouldNotify = false
            // Each changed post is matched by id against every held post. The iterator lets a
            // deleted post be removed during the scan without a ConcurrentModificationException.
            BlogFragment.blogPostsChangedList.forEach { likedPost ->
                val iterator = posts.iterator()
                while (iterator.hasNext()) {
                    val post = iterator.next()
                    if (post._id == likedPost?._id) {
                        shouldNotify = true
                        post.likes = likedPost.likes
                        post.isLiked = likedPost.isLiked
                        post.comments = likedPost.comments
                        post.text = likedPost.text
                        if (likedPost.deleted) {
                            iterator.remove()
                        }
                    }
                }
            }
            // Only a real match triggers a redraw. postsCount then becomes the size of the held
            // list, not the server's total.
            if (shouldNotify) {
                postsCount = posts.size
                userPostsResponse?.data = posts
                postsCount?.let {

                    (findCachedViewById(R.id.postCount) as TextView?)?.text =
                            "پست\u200cها (${postsCount})"

                    // Zero posts chooses the empty view using the same own-profile test as
                    // showUserPosts.
                    if (it <= 0) {
                        if (SecurePreferences.getInstance(requireContext()).getUserUserName("") == userName) {
                            (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
                            (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.VISIBLE
                            (findCachedViewById(R.id.emptyView) as LinearLayout).visibility = View.GONE
                        } else {
                            (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
                            (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.GONE
                            (findCachedViewById(R.id.emptyView) as LinearLayout).visibility = View.VISIBLE
                        }
                    }
                }
                // The adapter gets a copy of the merged list, so later changes to the stored
                // response do not alias the adapter's list.
                postsAdapter?.let {
                    it.posts = posts.toMutableList()
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Handles a follow result. A public account is followed right away: source "accept", followers
     * plus one, and "addPost" set in the result. Any other account gets source "pending" and its
     * follower count is left unchanged.
     */
    override fun showLoading() {
        loadingDialog?.cancel()
        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_followed")
        val intent = Intent()
        profileResponse?.let {
            if (it.user?.status == "public") {
                it.relations.source = "accept".toLowerCase(Locale.getDefault())
                it.followers = it.followers!!.plus(1)
                intent.putExtra("addPost", true)
                BlogFragment.cacheUser(
                    UserSearch(
                        profileResponse?.user!!._id,
                        profileResponse?.user!!.avatarPath,
                        profileResponse?.user!!.userName!!,
                        "follow"
                    )
                )
            } else {
                it.relations.source = "pending".toLowerCase(Locale.getDefault())
                BlogFragment.cacheUser(
                    UserSearch(
                        profileResponse?.user!!._id,
                        profileResponse?.user!!.avatarPath,
                        profileResponse?.user!!.userName!!,
                        "pending"
                    )
                )
            }
            bindProfile(profileResponse!!)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Post deletion succeeded. The post is marked deleted and passed to BlogFragment.cachePost, so other
     * screens' onResume merges drop it too.
     */
    override fun hideLoading() {
        // postsCount must be non-null here, and it is decremented before the label is rewritten.
        // For example, 3 becomes 2 and the label reads 2.
        loadingDialog?.cancel()
        postsCount = postsCount!! - 1
        selectedPost?.deleted = true
        (findCachedViewById(R.id.postCount) as TextView?)?.text = "پست\u200cها (${postsCount})"
        selectedPost?.let {
            BlogFragment.cachePost(it)
            postsAdapter?.let { adapter ->
                val index = adapter.posts.indexOf(selectedPost!!)
                if (index != -1 && index < adapter.posts.size) {
                    adapter.posts.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    // The range change after the removal refreshes the positions of the items that
                    // shifted up.
                    adapter.notifyItemRangeChanged(index, adapter.itemCount)
                }
            }
            selectedPost = null
            val count = postsCount
            if (count != null && count <= 0) {
                if (SecurePreferences.getInstance(requireContext()).getUserUserName("") == userName) {
                    (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
                    (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.VISIBLE
                    (findCachedViewById(R.id.emptyView) as LinearLayout).visibility = View.GONE
                } else {
                    (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
                    (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.GONE
                    (findCachedViewById(R.id.emptyView) as LinearLayout).visibility = View.VISIBLE
                }
            }
        }
        // Runs even when selectedPost was null. When the count is zero or less it shows noPostView
        // and hides lockView, after the branch above has already set the views.
        if (postsCount!! <= 0) {
            (findCachedViewById(R.id.lockView) as LinearLayout).visibility = View.GONE
            (findCachedViewById(R.id.noPostView) as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * The four error callbacks below each only dismiss the progress dialog and toast the message
     * they receive.
     */
    override fun showDeleteError(message: String?) {
        loadingDialog?.cancel()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showReportError(message: String?) {
        loadingDialog?.cancel()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showStatusError(message: String?) {
        loadingDialog?.cancel()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showPostLiked(message: String) {
        loadingDialog?.cancel()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    }

    /**
     * A fresh token arrives here. It is stored first, so later getToken calls read it, and then
     * the profile is requested again with it.
     */
    override fun showPostDeleted(token: String?) {
        // The token has to be saved before the reload, because later calls read it back through
        // getToken. token and userName must be non-null, or the !! throws.
        SecurePreferences.getInstance(requireContext()).setToken(token)
        (presenter as TribuneUserProfilePresenter).loadUserProfile(
            token!!,
            "-1",
            userName!!
        )
    }

    /**
     * This error, the next one and the first-page error in showBlockError each use the progress
     * view's error state with a ProfileMenuClickListener code: 5, 7 or 6.
     */
    override fun showLikeError(errorMessage: String) {
        (findCachedViewById(R.id.progressView) as ProgressView?)?.showError(errorMessage, ProfileMenuClickListener(this, 5))
    }

    override fun showFollowError(errorMessage: String?) {
        (findCachedViewById(R.id.progressView) as ProgressView?)?.showError(errorMessage, ProfileMenuClickListener(this, 7))
    }

    /**
     * A failure while loading a follow-up page hides only the footer spinner and shows a toast,
     * keeping the list visible. Any other failure replaces the content with the error view.
     */
    override fun showBlockError(errorMessage: String?) {
        if (loadingMore!!) {
            (findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?)?.visibility =
                    View.GONE
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        } else {
            (findCachedViewById(R.id.progressView) as ProgressView?)?.showError(errorMessage, ProfileMenuClickListener(this, 6))
        }
    }

    /**
     * The four Disposables from the adapter's click streams are disposed here, so the consumers
     * stop receiving events after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        userId = null
        postsAdapter = null
        scrollListener = null
        (findCachedViewById(R.id.recyclerView) as RecyclerView?)?.adapter = null
        postsDisposable?.dispose()
        followDisposable?.dispose()
        commentDisposable?.dispose()
        likeDisposable?.dispose()
    }

    /**
     * The cache holds views from this view hierarchy, so it is cleared here; otherwise a recreated
     * view would be bound through stale references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    /**
     * Dismisses the sheet, sends the report on the io scheduler with the result observed on the
     * main thread through ReportSyncObserver, logs an event, and leaves the screen after 250 ms.
     */
    override fun onReportSubmitted(reportType: String, reportId: String, reportReason: String) {
        reportSheet?.dismiss()
        reportSheet = null

        val token = SecurePreferences.getInstance(requireContext()).getToken("null")
        if (token != null) {
            val profilePresenter = presenter as TribuneUserProfilePresenter?
            if (profilePresenter != null) {
                profilePresenter.tribuneUserProfileIntractorAbstraction.reportPost(token, reportId, reportReason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ReportSyncObserver(
                            profilePresenter,
                            reportId,
                            reportReason
                        )
                    )
            }
        }
        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_post_reported")

        // The back-stack pop is delayed by 250 ms rather than done at once.
        Handler().postDelayed({
            findNavController().popBackStack()
        }, 250)
    }

    /**
     * Returns the cached view or searches the current view. With no view, nothing is cached and
     * the result is whatever the map already held for the id.
     */
    fun findCachedViewById(id: Int): View? {
        if (cachedViews[id] == null) {
            view?.let {
                cachedViews[id] = it.findViewById(id)
            }
        }

        return cachedViews[id]
    }

    companion object {
        /**
         * Used as the starting value of postsCount and as the third argument of every first-page
         * loadPosts call.
         */
        const val DEFAULT_INT = 0
    }

}
