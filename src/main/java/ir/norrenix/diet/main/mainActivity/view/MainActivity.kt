/*
 * Hosts the main screen's five-tab bottom navigation for registered users and sends unregistered
 * ones to SplashActivity. The activity builds a TabNavigator with itself as root-fragment factory,
 * keeps a TabHistory for back navigation, and schedules a periodic network-bound sync. It also
 * requests the FCM token, fetches an unread count, tags Sentry with the user id and observes tab
 * LiveData from MainActivityShareViewModel. App.defaultDarkMode is used throughout as the tab
 * index: handleDeepLink writes it, and onCreate and onNewIntent turn it into the starting tab and
 * the selected bottom-bar item. Companion fields are static, so they outlive any one activity
 * instance.
 */
package ir.norrenix.diet.main.mainActivity.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import io.sentry.protocol.User
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.utils.syncData.PeriodicSyncData
import app.main.hilt.HiltMainActivity
import app.main.hilt.MainActivityCallbacks
import app.main.hilt.MainActivityFinishListener
import app.main.hilt.UnreadCountObserver
import app.dialog.CustomDialog
import app.tribune.hilt.RecipeHomeFragment
import app.hilt.mvp.DashboardFragment
import coach.CoachFragment
import app.fragment3.PlanFragment
import app.blog.async.BlogFragment
import params.BlogPostsParams
import app.prefs.UserPreferences
import app.blog.prefs.SecurePreferences
import app.databinding.MainNavigationBinding
import app.locale.LocaleHelper
import history.TabHistory
import navigation.RootFragmentFactory
import navigation.TabNavigator
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : HiltMainActivity(), RootFragmentFactory,
    TabNavigator.TabListener,
    TabNavigator.ReselectListener {


    lateinit var binding: MainNavigationBinding
    var appNavigator: TabNavigator? = null
    var tabHistory: TabHistory? = null


    companion object {
        /**
         * Static reference to the current bottom bar so the companion functions can change badges
         * from anywhere; it is set in onCreate and nulled in onDestroy, so those calls do nothing
         * while no activity exists.
         */
        var bottomNavigation: BottomNavigationView? = null
        /** The last selected tab; MainActivityCallbacks also keeps the unread tribune activity count in it, which the tribune badge shows. */
        var lastSelectedTab: Int = 0
        var dietTypeChanged = false
        var GO_TO_SHOP_FROM_DASHBOARD = false
        var shouldRecreate = false
        var hasHistoryBadge: Boolean = false

        fun clearHistoryBadge() {
            hasHistoryBadge = false
            bottomNavigation?.removeBadge(R.id.navigation_history)
        }

        fun refreshBadgeProfile() {
            // Makes the badge match hasHistoryBadge: a set flag creates or reuses the history
            // badge, a cleared flag removes it.
            if (hasHistoryBadge) bottomNavigation?.getOrCreateBadge(R.id.navigation_history)
            else bottomNavigation?.removeBadge(R.id.navigation_history)
        }
    }

    /**
     * Scoped to this activity, so fragments that ask for the activity's view model get the same
     * instance and the same LiveData.
     */
    val shareViewModel: MainActivityShareViewModel by viewModels()

    @Inject
    lateinit var bentoMainPreferences: UserPreferences

    @Inject
    lateinit var tribunePreferences: SecurePreferences

    /**
     * Starts at 1 and is set to 0 when the exit dialog opens and when the activity is destroyed.
     */
    var navigationState = 1
    //refresh widget in this tab
    var refreshTabIndex: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = prefs.getString("Locale.Helper.Selected.Language", "fa")
        val country = prefs.getString("Locale.Helper.Selected.Country", "IR")
        // The locale is set before super.onCreate and setContentView, so it is in place before the
        // layout is inflated; a missing stored value falls back to "fa" and "IR".
        setLocale(Locale(language ?: "fa", country ?: "IR"))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding?.lifecycleOwner = this
        bottomNavigation = binding!!.navigationTab

        // A one-shot flag: it is cleared before recreate(), so the recreated activity does not
        // recreate again.
        if (App.optionalFlag) {
            App.optionalFlag = false
            recreate()
        }
        handleDeepLink(intent)
        if (bentoMainPreferences.isRegistered(false)) {
            // Any earlier history and stack are dropped before new ones are built, so tab state
            // starts fresh on every registered onCreate.
            tabHistory?.entries?.clear()
            appNavigator?.resetStack(null)
            tabHistory = TabHistory(26)

            val params = TabNavigator.SlingShotParams(
                savedInstanceState, supportFragmentManager, R.id.frameLayout
            )
            params.tabListener = this
            params.rootFragmentFactory = this
            params.tabCount = 5
            // Example: on first launch the start is tab 3 (DashboardFragment); otherwise
            // App.defaultDarkMode 2 starts on RecipeHomeFragment, and a value such as 7 falls
            // outside 0..4 and gives tab 0.
            params.startingIndex =
                if (App.firstLaunch) 3 else if (App.defaultDarkMode in 0..4) App.defaultDarkMode else 0
            if (params.rootFragmentFactory == null) {
                throw IndexOutOfBoundsException("Either a root fragment(s) needs to be set, or a fragment listener")
            }
            appNavigator = TabNavigator(params, params.savedInstanceState)
            applyTypefaceRecursively(applicationContext, binding!!.navigationTab)
            // MainActivityCallbacks is built here and below with selectors 0 to 3, one instance
            // for each listener or observer it is registered as.
            binding!!.navigationTab.setOnNavigationItemSelectedListener(
                MainActivityCallbacks(
                    this,
                    3
                )
            )
            if (App.firstLaunch) {
                App.firstLaunch = false
            } else {
                // On later launches the bottom bar is moved to the tab chosen by
                // App.defaultDarkMode; an out-of-range value maps to navigation_diet, which
                // matches the fallback start index 0.
                binding!!.navigationTab.selectedItemId =
                    tabToMenuId(App.defaultDarkMode)
            }
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Runs PeriodicSyncData every 15 minutes (the WorkManager minimum) only while a
            // network is connected, retrying with a linear backoff that starts at 10 seconds.
            val periodicWorkRequest =
                PeriodicWorkRequest.Builder(
                    PeriodicSyncData::class.java, 15,
                    TimeUnit.MINUTES
                ).addTag("TAG_SYNC_DATA")
                    .setConstraints(constraints)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10000,
                        TimeUnit.MILLISECONDS
                    ).build()
            // KEEP leaves an already-enqueued work with this unique name in place, so each
            // onCreate does not restart the schedule.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "SYNC_DATA_WORK_NAME",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(
                    MainActivityCallbacks(
                        this,
                        1
                    )
                )
            // The unread count is fetched only when a non-empty tribune user name and a non-null
            // token are stored; the call runs on the io scheduler and its result reaches
            // UnreadCountObserver on the main thread.
            if (tribunePreferences.getUserUserName("") != "") {
                tribunePreferences.getToken("")?.let {
                    shareViewModel.interactor.getActivityLogsCount(it)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(UnreadCountObserver(shareViewModel))
                }
            }
            // Restores the history badge on a new activity instance, since the flag is static and
            // the badge belongs to the old view.
            if (hasHistoryBadge)
                showHistoryBadge(binding!!.navigationTab, R.id.navigation_history)

            shareViewModel.tabSelection.observe(
                this, MainActivityCallbacks(
                    this,
                    2
                )
            )
            // Tags Sentry events with the stored user id; any failure here is reported to Sentry
            // instead of ending onCreate.
            try {
                @Suppress("NAME_SHADOWING") bentoMainPreferences.getId()?.let { it1 ->
                    val user = User().apply {
                        id = it1
                    }
                    Sentry.setUser(user)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.captureException(e, "Sentry_setUser")
            }
        } else {
            val intent1 = Intent(applicationContext, SplashActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the current task, this activity included, so back
            // cannot return to the main screen.
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent1)
        }

        // Registered for registered and unregistered users alike, after the if/else.
        shareViewModel.tabChangeEvent.observe(this, MainActivityCallbacks(this, 0))
    }

    /**
     * Only VIEW intents with an http, https or bentoappscheme scheme pick a tab from the last path
     * segment: "diet" gives 0, "recipeMainPage" 2 and "tribuneMainPage" 4, and any other segment
     * leaves App.defaultDarkMode unchanged.
     */
    fun handleDeepLink(intent: Intent?) {

        if (intent?.action == Intent.ACTION_VIEW
            && (intent?.data?.scheme == "https" || intent?.data?.scheme == "http" || intent?.data?.scheme == "bentoappscheme")
        ) {
            when (intent?.data?.lastPathSegment) {
                "diet" -> App.defaultDarkMode = 0

                "recipeMainPage" ->
                    App.defaultDarkMode = 2

                "tribuneMainPage" ->
                    App.defaultDarkMode = 4

                else -> {}
            }
        } else {
            // For any other intent, App.defaultDarkMode is reset to 0 once App.enabled is true;
            // while it is false, this call only sets it to true and keeps the current tab index.
            if (App.enabled)
                App.defaultDarkMode = 0
            else
                App.enabled = true
        }
    }

    /**
     * Walks the view tree depth-first and gives every TextView that is not a ViewGroup the Vazir
     * font from assets, loading a new Typeface for each one; a caught exception ends the walk, and
     * views not yet reached keep their typeface.
     */
    fun applyTypefaceRecursively(context: Context, view: View) {
        try {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    applyTypefaceRecursively(context, view.getChildAt(i))
                }
            } else {
                if (view is TextView) {
                    val correctTypeface =
                        Typeface.createFromAsset(
                            resources.assets,
                            "fonts/Vazir.ttf"
                        )
                    view.typeface = correctTypeface
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Creates or reuses the item's badge and shows it as a blue dot at the top-start corner; no
     * number is set on it.
     */
    fun showHistoryBadge(bottomNavigationView: BottomNavigationView, menuItemId: Int) {
        val navigationBarItemView = bottomNavigationView.getOrCreateBadge(menuItemId)

        navigationBarItemView.apply {
            badgeGravity = BadgeDrawable.TOP_START
            isVisible = true
            setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    applicationContext,
                    R.color.blue
                )
            )
        }
    }

    /**
     * Four cases in order: pop inside the current tab while it is above its root, use default back
     * when no tab history exists, go to the previous tab when history has several entries, and
     * otherwise ask before leaving.
     */
    override fun onBackPressed() {
        when {
            !appNavigator!!.isRootFragment -> {
                val navigator = appNavigator!!
                if (navigator.isRootFragment) {
                    throw UnsupportedOperationException("You can not popFragment the rootFragment. If you need to change this fragment, use replaceFragment(fragment)")
                }
                if (navigator.selectedTabIndex == -1) {
                    throw UnsupportedOperationException("You can not pop fragments when no tab is selected")
                }
                val popDepth = 1
                // Example: a stack of 2 gives 1 >= 1, so the tab is reset to its root; a stack of
                // 3 pops only the top fragment.
                if (popDepth >= navigator.fragmentStacks[navigator.selectedTabIndex].size - 1) {
                    navigator.resetStack(null)
                } else {
                    val transaction = navigator.fragmentManager.beginTransaction()
                    for (i in 0 until popDepth) {
                        val popped = navigator.fragmentManager.findFragmentByTag(
                            navigator.fragmentStacks[navigator.selectedTabIndex].pop().tag
                        )
                        if (popped != null) {
                            transaction.remove(popped)
                        }
                    }
                    // a new root fragment has to be pushed onto the emptied stack
                    var shouldPush = false
                    // After the pop, the previous fragment is reattached if the navigator can do
                    // so, otherwise the new stack top is added, and as a last resort a fresh root
                    // fragment is created.
                    var fragment = navigator.reattachPreviousFragment(transaction)
                    if (fragment != null) {
                        transaction.commit()
                    } else if (!navigator.fragmentStacks[navigator.selectedTabIndex].isEmpty()) {
                        fragment = navigator.fragmentStacks[navigator.selectedTabIndex].peek()
                        transaction.add(navigator.containerId, fragment, fragment.tag)
                        transaction.commit()
                    } else {
                        fragment = navigator.getRootFragment(navigator.selectedTabIndex)
                        transaction.add(navigator.containerId, fragment, navigator.generateTag(fragment))
                        transaction.commit()
                        shouldPush = true
                    }
                    // Pending transactions run before the new root is pushed, so the stack gets it
                    // only after its add has been carried out.
                    navigator.executePendingTransactions()
                    if (shouldPush) {
                        navigator.fragmentStacks[navigator.selectedTabIndex].push(fragment)
                    }
                    navigator.currentFragment = fragment
                    navigator.transactionListener?.onRootFragmentChanged(
                        fragment,
                        TabNavigator.TransactionType.POP
                    )
                }
            }
            tabHistory!!.entries.size == 0 -> super.onBackPressed()
            // Example: history [3, 0, 2] drops 2, selects tab 0 and moves the bottom bar to
            // navigation_diet.
            tabHistory!!.entries.size > 1 -> {
                var previousTab = -1
                val history = tabHistory!!
                if (history.entries.size != 0) {
                    history.entries.removeAt(history.entries.size - 1)
                    previousTab = history.entries[history.entries.size - 1]
                }
                appNavigator?.selectTab(previousTab)
                for (tabIndex in 0 until 5) {
                    if (previousTab == tabIndex) {
                        binding!!.navigationTab.selectedItemId = tabToMenuId(tabIndex)
                    }
                }
            }

            else -> {
                navigationState = 0
                // With a single history entry, a confirmation dialog is shown and
                // MainActivityFinishListener handles the answer.
                CustomDialog(this,
                    MainActivityFinishListener(this),
                    "",
                    "\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f",
                    "\u0628\u0644\u0647",
                    "\u062e\u06cc\u0631").show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationState = 0
        bottomNavigation = null
    }

    /**
     * A deep link that reaches an already running activity changes the tab by setting the bottom
     * bar's selected item, which goes through its item listener.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
        if (bentoMainPreferences.isRegistered(false)) {
            binding!!.navigationTab.selectedItemId = tabToMenuId(App.defaultDarkMode)
        } else {
            val intent1 = Intent(applicationContext, SplashActivity::class.java)
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent1)
        }
    }


    /**
     * Index order must match tabToMenuId and the tabCount of 5 set in onCreate; any other index
     * throws.
     */
    override fun createFragment(index: Int): Fragment {
        return when (index) {
            0 -> CoachFragment()
            1 -> PlanFragment()
            2 -> RecipeHomeFragment()
            3 -> DashboardFragment()
            4 -> BlogFragment()
            else ->
                throw IllegalStateException("Need to send an index that we know")
        }
    }

    override fun onRootFragmentChanged(rootFragment: Fragment?, transactionType: TabNavigator.TransactionType?) {}


    override fun onTabTransaction(fragment: Fragment?, index: Int) {}

    /**
     * The refresh happens only when the reselected index equals refreshTabIndex and that tab's
     * fragment is a BlogFragment: the list scrolls to the top and, for a stored user name, posts
     * are reloaded with the stored token (default "null"), 0 and 15.
     */
    override fun onTabReselected(fragment: Fragment?, index: Int) {
        if (refreshTabIndex == index) {
            if (fragment is BlogFragment) {
                fragment.recyclerView?.scrollToPosition(0)
                val userName = SecurePreferences.getInstance(fragment.requireContext())
                    .getUserUserName("")
                if (userName != "") {
                    fragment.loadSource = BlogFragment.LoadSource.REFRESH
                    fragment.presenter.loadBlogPosts(
                        BlogPostsParams(
                            SecurePreferences.getInstance(fragment.requireContext())
                                .getToken("null"), 0, 15
                        )
                    )
                }
            }
        }
    }

    /**
     * Index 0 and any index outside 1..4 both map to navigation_diet.
     */
    fun tabToMenuId(index: Int): Int {
        return when (index) {
            1 -> R.id.navigation_plan
            2 -> R.id.navigation_recipe
            4 -> R.id.navigation_tribune
            3 -> R.id.navigation_history
            else -> R.id.navigation_diet
        }
    }

}
