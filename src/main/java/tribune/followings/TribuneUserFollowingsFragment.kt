/*
 * Shows the users that blogUserId follows and lets them be unfollowed. onViewCreated builds the
 * adapter, attaches FollowingsScrollListener and two FolloweeActionHandler subscriptions, then
 * requests the first 30 items. The presenter calls back into showFollowings, showError,
 * showMessage and hideLoading. totalCount, isLoadingMore and selectedUser are shared with the
 * scroll listener and the click handlers, and viewCache keeps looked-up views until the view is
 * destroyed.
 */
package tribune.followings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.blog.prefs.SecurePreferences
import app.ui.listeners.DispatchingClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import app.diet.util.EndlessScrollListener
import ir.norrenix.diet.utils.ProgressView
import tribune.followers.TribuneFollowersAdapter
import tribune.follow.FollowingsView

class TribuneUserFollowingsFragment : MvpFragment<FollowingsView, TribuneUserFollowingsPresenter>(), FollowingsView {
    /**
     * Set from the context or from the parent fragment, whichever implements FollowingsHost, and
     * left null if neither does.
     */
    private var host: FollowingsHost? = null
    var blogUserId: String? = null
    var followingsSubscription: io.reactivex.disposables.Disposable? = null
    var eventSubscription: io.reactivex.disposables.Disposable? = null
    var adapter: TribuneFollowersAdapter? = null
    var selectedUser: UserSearch? = null
    var scrollListener: EndlessScrollListener? = null
    /**
     * createPresenter returns this field, so it must be assigned before the presenter is created
     * or reading it throws.
     */
    lateinit var tribuneUserFollowingsPresenter: TribuneUserFollowingsPresenter
    val viewCache = mutableMapOf<Int, View?>()

    /**
     * Total number of followees reported by the last page; the scroll listener stops requesting
     * pages once the adapter holds this many.
     */
    var totalCount: Int? = 0
    /**
     * True while a next-page request is running, and it decides how showError reports a failure.
     */
    var isLoadingMore: Boolean? = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            context is FollowingsHost -> {
                host = context
            }
            parentFragment is FollowingsHost -> {
                host = parentFragment as FollowingsHost
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            blogUserId = it.getString("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tribune_user_following, container, false)

    override fun createPresenter(): TribuneUserFollowingsPresenter {
        return tribuneUserFollowingsPresenter
    }

    /**
     * Looks up a view by id once and reuses it afterwards. A view that is not found is not cached,
     * so the lookup is tried again on the next call.
     */
    fun findCachedView(resId: Int) : View? {
        var result: View? = null
        if (viewCache.containsKey(resId)) {
            result = viewCache[resId]!!
        } else {
            result = view?.findViewById(resId)
            result?.let {
                viewCache[resId] = it
            }
        }
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mvpDelegate.onViewCreated(view, savedInstanceState)
        // The action buttons are shown only when the id stored under blog_user_id equals
        // blogUserId.
        adapter =
            TribuneFollowersAdapter(
                context,
                mutableListOf(),
                showActionButton = SecurePreferences.getInstance(requireContext()).prefs.getString(
                    "blog_user_id",
                    ""
                ) == blogUserId
            )
        val layoutManager = LinearLayoutManager(context)
        findCachedView(R.id.recyclerView)?.let {
            it as RecyclerView
        }?.layoutManager =
            layoutManager
        (findCachedView(R.id.recyclerView)?.let {
            it as RecyclerView
        }?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        findCachedView(R.id.recyclerView)?.let {
            it as RecyclerView
        }?.adapter = adapter
        scrollListener = FollowingsScrollListener(layoutManager, this)
        findCachedView(R.id.recyclerView)?.let {
            it as RecyclerView
        }?.addOnScrollListener(scrollListener!!)
        // Row clicks open the profile (action 0) and button clicks open the unfollow dialog
        // (action 1). Errors on either stream go to RxJava's missing-handler path.
        followingsSubscription = adapter!!.itemClickObservable.subscribe(
            FolloweeActionHandler(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        eventSubscription = adapter!!.buttonClickObservable.subscribe(
            FolloweeActionHandler(this, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )

        val token =
            SecurePreferences.getInstance(requireContext()).getToken("nu")
        if (token != null) {
            presenter?.loadFollowings(token, blogUserId!!, 0, 30)
        }
    }

    override fun showFollowings(data: ResponseTribuneUserFollowings) {
        // Each page is appended to the items already shown, because later pages arrive with a
        // nonzero offset.
        totalCount = data.count
        adapter?.also {
            it.items.addAll(data.followees)
            it.notifyDataSetChanged()
        }
        (findCachedView(R.id.progressView)?.let {
            it as ProgressView
        })?.visibility = View.GONE
        (findCachedView(R.id.progressBarLoadMore)?.let {
            it as ProgressBar
        })!!.visibility = View.GONE
        isLoadingMore = false
        scrollListener?.reset()
    }

    override fun showError(message: String?) {
        // A failed next-page load keeps the rows already shown and only shows a toast. A failed
        // first load shows the error on the progress view, with a DispatchingClickListener bound
        // to this fragment.
        if (isLoadingMore!!) {
            isLoadingMore = false
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            (findCachedView(R.id.progressBarLoadMore)?.let {
                it as ProgressBar
            })!!.visibility = View.GONE
        } else {
            (findCachedView(R.id.progressView)?.let {
                it as ProgressView
            })?.showError(message, DispatchingClickListener(this))
        }

        // This runs after both kinds of failure, so the listener is reset however the request
        // ended.
        scrollListener?.reset()
    }

    override fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Clearing selectedUser here stops a later hideLoading from removing a user whose unfollow
        // failed.
        selectedUser = null
    }

    override fun hideLoading() {
        // Removes the user chosen for unfollowing once the request completes. indexOf finds the
        // user by equality, a user not in the list leaves it unchanged, and notifyItemRangeChanged
        // rebinds the rows that moved up.
        selectedUser?.let {s ->
            adapter?.also { a ->
                val removePosition = a.items.indexOf(s)
                if (removePosition != -1 && removePosition < a.items.size) {
                    a.items.removeAt(removePosition)
                    a.notifyItemRemoved(removePosition)
                    a.notifyItemRangeChanged(removePosition, a.itemCount)
                }
            }
            selectedUser = null
        }
    }

    /**
     * Disposes the click subscriptions and drops the adapter from this fragment and from the
     * RecyclerView.
     */
    override fun onDetach() {
        super.onDetach()
        followingsSubscription?.dispose()
        followingsSubscription = null
        adapter = null
        (findCachedView(R.id.recyclerView)?.let {
            it as RecyclerView
        })?.adapter = null
        selectedUser = null
        eventSubscription?.dispose()
        scrollListener = null
        totalCount = null
    }

    interface FollowingsHost {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view hierarchy, so they are dropped before a
        // new hierarchy is inflated.
        viewCache.clear()
    }

    companion object
}
