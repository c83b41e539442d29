/*
 * Shows the signed-in user's tribune activity log as a paged list, with a bar above it for
 * follower requests. onViewCreated builds the adapter, wires clicks and scroll paging, and asks
 * the presenter for the first page. The presenter answers through the FollowersView callbacks.
 * showActivityLogs appends items; after a first-page load it also fetches followers, which arrive
 * in showFollowers. The loadingMore flag decides whether a callback belongs to a first load or to
 * a load-more. Views are looked up through viewCache, and the Rx subscriptions made in
 * onViewCreated are disposed in onDestroy.
 */
package ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view

import app.tribune.useractivity.ActivityLogClickListener
import app.tribune.useractivity.ActivityLogConsumer
import app.tribune.useractivity.ActivityLogErrorObserver
import app.tribune.useractivity.TribuneUserActivityLogPresenter
import app.tribune.useractivity.UserActivitiesFragmentBase
import app.ui.diet.TribuneActivityAdapter
import app.diet.util.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hilt.waterhistory.CallbackDispatcher
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs
import ir.norrenix.diet.network.models.tribune.userLog.UserActivityLog
import ir.norrenix.diet.utils.CircleImageView
import ir.norrenix.diet.utils.ProgressView
import javax.inject.Inject
import app.beforeafter.DietCallback
import app.blog.prefs.SecurePreferences
import app.tribune.followers.FollowersView

class TribuneUserActivitiesFragment : UserActivitiesFragmentBase<FollowersView, TribuneUserActivityLogPresenter>(), FollowersView {
    
    /**
     * Injected instance that createPresenter hands to the MVP base class, so presenter and this
     * field are the same object.
     */
    @Inject
    lateinit var tribuneUserActivityLogPresenter: TribuneUserActivityLogPresenter
    var adapter: TribuneActivityAdapter? = null
    var activitiesSubscription: Disposable? = null
    var loadingSubscription: Disposable? = null
    var messageSubscription: Disposable? = null
    var errorSubscription: Disposable? = null
    /**
     * Item that hideProgress removes from the adapter and then resets to null.
     */
    var pendingActivity: UserActivityLog? = null
    lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    /**
     * Keyed only by view id and emptied in onDestroyView, so a new view hierarchy never gets views
     * from the old one.
     */
    val viewCache = mutableMapOf<Int, View>()

    //variables for pagination
    var loadingMore: Boolean? = false
    /**
     * Overwritten with the response's count on every showActivityLogs call.
     */
    var totalCount: Int? = 0

    /**
     * The first lookup of an id searches the receiver and stores the result. A miss returns null
     * from the whole function without storing anything, so a later call searches again. Later hits
     * return the cached view whatever receiver is used.
     */
    private fun View.findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered in onAttach because the Activity Result API requires registration before the
        // fragment reaches STARTED.
        startActivityLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this))
    }

    override fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tribune_user_activities, container, false)
    }

    override fun createPresenter(): TribuneUserActivityLogPresenter {
        return tribuneUserActivityLogPresenter
    }

    /**
     * Disposes all four adapter subscriptions made in onViewCreated and drops the adapter and
     * paging state.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingSubscription?.dispose()
        activitiesSubscription?.dispose()
        messageSubscription?.dispose()
        errorSubscription?.dispose()
        adapter = null
        loadingMore = null
        totalCount = null
        view?.findViewCached(R.id.recyclerView)?.let {
            (it as RecyclerView).adapter = null
        }
    }

    /**
     * Example: items [A, B, C] with B pending gives index 1; B is removed, removal at 1 is
     * notified, then a change from position 1 over itemCount (now 2) rebinds the shifted rows. If
     * the item is no longer listed, only the reset happens.
     */
    override fun hideProgress() {
        pendingActivity?.let { activity ->
            adapter?.let { adapter ->
                val index = adapter.items.indexOf(activity)
                if (index != -1 && index < adapter.items.size) {
                    adapter.items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    adapter.notifyItemRangeChanged(index, adapter.itemCount)
                }
            }
            pendingActivity = null
        }
    }

    /**
     * During a load-more, the message is toasted and both progress views are hidden so the list
     * stays usable. On a first load, the progress view shows the message with a click listener
     * instead. The empty view is hidden in both cases.
     */
    override fun showFollowStatus(message: String?) {
        if (loadingMore!!) {
            loadingMore = false
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            view?.findViewCached(R.id.progressBarLoadMore)?.visibility = View.GONE
            if (view?.findViewCached(R.id.progressView) != null) {
                (view?.findViewCached(R.id.progressView) as ProgressView).visibility =
                    View.GONE

            }

        } else if (view?.findViewCached(R.id.progressView) != null) {
            (view?.findViewCached(R.id.progressView) as ProgressView).showError(
                message,
                ActivityLogClickListener(this, 2)
            )
        }
        (view?.findViewCached(R.id.emptyView) as TextView).visibility = View.GONE

    }

    /**
     * Order matters here: the adapter must exist before the four event streams are subscribed and
     * before the first page is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)
        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_activity_visited")
        view.findViewCached(R.id.back)?.let { _back ->
            (_back as ImageView).setOnClickListener(ActivityLogClickListener(this, 0))
        }

        adapter = TribuneActivityAdapter(context, arrayListOf())

        val linearLayoutManager = LinearLayoutManager(context)
        view.findViewCached(R.id.recyclerView)?.let { _recyclerView ->
            (_recyclerView as RecyclerView).adapter = adapter
        }

        view.findViewCached(R.id.recyclerView)?.let { _recyclerView ->
            (_recyclerView as RecyclerView).layoutManager = linearLayoutManager
        }

        (view.findViewCached(R.id.nestedScrollView) as NestedScrollView).setOnScrollChangeListener(
            DietCallback(
                linearLayoutManager,
                this
            )
        )

        // Each adapter stream gets an ActivityLogConsumer with its own index from 0 to 3.
        // Functions.ON_ERROR_MISSING sends any stream error to RxJavaPlugins.onError as
        // OnErrorNotImplementedException.
        activitiesSubscription = adapter!!.userClickEvents
            .subscribe(
                ActivityLogConsumer(this, 0),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        loadingSubscription = adapter!!.itemClickEvents
            .subscribe(
                ActivityLogConsumer(this, 1),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        messageSubscription = adapter!!.itemActionEvents
            .subscribe(
                ActivityLogConsumer(this, 2),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        errorSubscription = adapter!!.itemSecondaryEvents
            .subscribe(
                ActivityLogConsumer(this, 3),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )

        // The first page, with arguments 0 and 30, is requested only when a token is stored under
        // "nu"; without one the list stays empty.
        SecurePreferences.getInstance(requireContext()).getToken("nu")?.let {
            (presenter as TribuneUserActivityLogPresenter?)?.loadActivityLogs(it, 0, 30)
        }
        view.findViewCached(R.id.constraintLayoutRequests)?.let { _ConstraintLayoutRequests ->
            (_ConstraintLayoutRequests as ConstraintLayout).setOnClickListener(
                ActivityLogClickListener(this, 1)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * A non-empty follower list reveals the requests bar with the total count and the first
     * follower's avatar; an empty list hides the bar. The progress view is hidden either way.
     */
    override fun showFollowers(data: ResponseTribuneUserFollowers) {
        if (data.followers.isNotEmpty()) {
            view?.findViewCached(R.id.constraintLayoutRequests)?.let { _constraintLayoutRequests ->
                (_constraintLayoutRequests as ConstraintLayout).visibility = View.VISIBLE
            }


            view?.findViewCached(R.id.totalOfRequest)?.let { _totalOfRequest ->
                (_totalOfRequest as TextView).text = data.count.toString()
            }
            // Paths equal to the text "null" or empty are replaced by "avatar"; R.drawable.avatar
            // serves as placeholder and error image.
            data.followers[0].avatarPath?.let { userImage ->
                Glide.with(requireContext())
                    .load(if (userImage == "null" || userImage == "") "avatar" else userImage)
                    .placeholder(R.drawable.avatar).error(R.drawable.avatar)
                    .into(view?.findViewCached(R.id.userImages) as CircleImageView)
            }
        } else {
            view?.findViewCached(R.id.constraintLayoutRequests)?.let { _constraintLayoutRequests ->
                (_constraintLayoutRequests as ConstraintLayout).visibility = View.GONE
            }
        }
        view?.findViewCached(R.id.progressView)?.let { _progresView ->
            (_progresView as ProgressView).visibility = View.GONE
        }
    }

    /**
     * Appends the page to the adapter and marks the host activity's result as RESULT_OK.
     * Afterwards the empty view is shown only when the adapter holds no items.
     */
    override fun showActivityLogs(data: ResponseTribuneUserActivityLogs) {
        totalCount = data.count
        adapter?.apply {
            // Entries whose user has a null userName are dropped before being appended, so
            // itemCount can be below the number received.
            data.activities.filter {
                it.user.userName != null
            }.toMutableList().let { activity ->
                items.addAll(activity)
                this.notifyDataSetChanged()
            }
        }
        activity?.setResult(Activity.RESULT_OK)
        // A load-more page only clears the flag and hides the progress views; follower data is not
        // refetched.
        if (loadingMore!!) {
            loadingMore = false
            view?.findViewCached(R.id.progressBarLoadMore)?.visibility = View.GONE
            if (view?.findViewCached(R.id.progressView) != null) {
                (view?.findViewCached(R.id.progressView) as ProgressView).visibility =
                    View.GONE
            }
        }else{
            // After a first-page load, up to three followers are requested on the io scheduler and
            // delivered on the main thread to an ActivityLogErrorObserver built from the
            // presenter.
            SecurePreferences.getInstance(requireContext()).getToken("nu")?.let { token ->
                (presenter as TribuneUserActivityLogPresenter?)?.let { logPresenter ->
                    logPresenter.tribuneUserActivityLogIntractorAbstraction.getFollowers(token, 0, 3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ActivityLogErrorObserver(logPresenter))
                }
            }
        }
        (view?.findViewCached(R.id.emptyView) as TextView).visibility =
            if (adapter?.itemCount!! > 0) View.GONE else View.VISIBLE
    }

    /**
     * Hides the progress view and the requests bar, leaving the list, the empty view and
     * loadingMore untouched.
     */
    override fun showErrorMessage(message: String?) {

        view?.findViewCached(R.id.progressView)?.let { _progresView ->
            (_progresView as ProgressView).visibility = View.GONE
        }
        view?.findViewCached(R.id.constraintLayoutRequests)?.let { _constraintLayoutRequests ->
            (_constraintLayoutRequests as ConstraintLayout).visibility = View.GONE
        }
    }
}
