/*
 * Shows a paged list of pending follow requests. From it the user can open a requester's profile,
 * accept a request or decline it. onViewCreated builds an empty adapter, subscribes to its three
 * click streams and asks the presenter for the first page. The presenter answers through the
 * TribuneFollowView callbacks: showFollowers, showEmptyMessage, showError and hideProgress. An
 * accept or decline click stores its user in pendingUser, and hideProgress later uses that field
 * to remove the row.
 */
package ir.norrenix.diet.main.tribuneV2.userActivityiesLog.requests.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import follow.FollowRequestsAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.utils.ProgressView
import javax.inject.Inject
import app.blog.prefs.SecurePreferences
import app.hilt.requests.HiltMvpRequestsFragment
import app.hilt.requests.LoadMoreScrollListener
import app.hilt.requests.TribuneUserFollowPresenter
import app.diet.util.EndlessScrollListener
import app.tribune.follow.TribuneFollowView

class TribuneUserRequestsFragment : HiltMvpRequestsFragment<TribuneFollowView, TribuneUserFollowPresenter>(),
  TribuneFollowView {

  companion object {
    /**
     * Used as the offset passed to loadFollowers for the first page, both on the initial load and
     * on retry, and as the starting value of followersCount.
     */
    const val DEFAULT_VALUE = 0
  }

  /**
   * createPresenter returns this same instance, so the base class's presenter and the click
   * handlers that call this field directly share one object.
   */
  @Inject
  lateinit var tribuneUserFollowRequestPresenter: TribuneUserFollowPresenter

  private var endlessScrollListener: EndlessScrollListener? = null
  var followersAdapter: FollowRequestsAdapter? = null
  /**
   * Despite their names, these three hold the row-click, accept-click and decline-click
   * subscriptions, in that order. They are disposed in onDestroyView and onDestroy.
   */
  private var firstPageDisposable: io.reactivex.disposables.Disposable? = null
  private var refreshDisposable: io.reactivex.disposables.Disposable? = null
  private var loadMoreDisposable: io.reactivex.disposables.Disposable? = null
  /**
   * The user whose accept or decline call is in flight. Only one is held at a time, so a second
   * click before hideProgress replaces the first.
   */
  private var pendingUser: UserSearch? = null
  /**
   * Its result callback is empty, so returning from a profile leaves the list as it was.
   */
  private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
  /**
   * showEmptyMessage reads this to choose between a load-more failure (toast) and a first-page
   * failure (full-screen error with retry).
   */
  var isLoadingMore: Boolean? = false
  /**
   * Holds the total count from the latest response and is set to null in onDestroy.
   */
  var followersCount: Int? = DEFAULT_VALUE

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Registered in onAttach, before the fragment reaches STARTED, because the Activity Result API
    // requires that.
    activityResultLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }
  }

  override fun showError(s: String?) {
    Toast.makeText(requireActivity(), s, Toast.LENGTH_SHORT)
        .show()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(
        R.layout.fragment_tribune_user_requests,
        container,
        false
    )
  }

  override fun createPresenter(): TribuneUserFollowPresenter {

    return tribuneUserFollowRequestPresenter
  }

  override fun onDestroy() {
    super.onDestroy()
    // Release views
    followersAdapter = null
    view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
    endlessScrollListener = null

    followersCount = null
    // These repeat the disposals done in onDestroyView. Calling dispose again on an RxJava
    // Disposable has no effect.
    loadMoreDisposable?.dispose()
    refreshDisposable?.dispose()
    firstPageDisposable?.dispose()

  }

  /**
   * Acts as the completion step for accept and decline. For example, with users [A, B, C] and
   * pendingUser B, indexOf returns 1 and removeAt(1) leaves [A, C]. Rows from index 1 onward are
   * then rebound, and the empty view appears once no rows remain.
   */
  override fun hideProgress() {
    if (pendingUser != null) {
      // Find the index of the item to be removed.
      followersAdapter?.let { adapter ->
        val indexToRemove = adapter.users.indexOf(pendingUser)
        if (indexToRemove != -1 && indexToRemove < adapter.users.size) {
          // Remove user from adapter data
          adapter.users.removeAt(indexToRemove)

          adapter.notifyItemRemoved(indexToRemove)

          // Notify that range of items have changed
          adapter.notifyItemRangeChanged(indexToRemove, adapter.itemCount)
          if (adapter.itemCount == 0) view?.findViewById<TextView>(R.id.emptyView)?.visibility = View.VISIBLE

        }
      }
      // Cleared even when the user was not found, so a later hideProgress with no new click
      // changes nothing.
      pendingUser = null
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    val backBtn = requireView().findViewById<ImageView>(R.id.back)
    backBtn?.setOnClickListener {
      requireActivity().onBackPressed()
    }

    // Starts empty, and showFollowers appends each page to the adapter's users list.
    followersAdapter = FollowRequestsAdapter(
        requireActivity(),
        ArrayList()
    )

    val layoutManager = LinearLayoutManager(requireActivity())

    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
        followersAdapter

    (requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
        false

    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager

    // Given the fragment itself as a callback target. showFollowers calls reset on it after each
    // page arrives.
    endlessScrollListener = LoadMoreScrollListener(
        layoutManager,
        this
    )

    endlessScrollListener?.let {
      requireView().findViewById<RecyclerView>(R.id.recyclerView)?.addOnScrollListener(it)
    }

    // Row clicked
    firstPageDisposable = followersAdapter!!.rowClicks
        .subscribe({
          // TribuneUserProfileActivity.handleIntent reads this "userName" extra to choose which
          // profile to show.
          activityResultLauncher.launch(
              Intent(requireContext(), TribuneUserProfileActivity::class.java)
                  .putExtra("userName", it.userName)
          )
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
          io.reactivex.internal.functions.Functions.emptyConsumer()
        )

    // Accept btn clicked
    refreshDisposable = followersAdapter!!.acceptClicks
        .subscribe({
          // Set before the presenter call so that hideProgress knows which row to remove.
          pendingUser = it

          tribuneUserFollowRequestPresenter.acceptFollowRequest(
              SecurePreferences.getInstance(requireContext())
                  .getToken("null"),
              it._id
          )
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
          io.reactivex.internal.functions.Functions.emptyConsumer()
        )

    // Decline btn clicked
    loadMoreDisposable = followersAdapter!!.deleteClicks
        .subscribe({
          // Same bookkeeping as accept: hideProgress removes this user once the decline completes.
          pendingUser = it

          tribuneUserFollowRequestPresenter.declineFollowRequest(
              SecurePreferences.getInstance(requireContext())
                  .getToken("null"),
              it._id
          )
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
          io.reactivex.internal.functions.Functions.emptyConsumer()
        )

    // load first page
    SecurePreferences.getInstance(requireContext())
        .getToken("null")
        ?.let {
          (presenter as TribuneUserFollowPresenter).loadFollowers(
              it, DEFAULT_VALUE, 50
          )
        }
  }

  /**
   * Disposed before super so that no click callback runs against a view that is being torn down.
   */
  override fun onDestroyView() {
    loadMoreDisposable?.dispose()
    refreshDisposable?.dispose()
    firstPageDisposable?.dispose()
    super.onDestroyView()
  }

  /**
   * Appends rather than replaces, so every page received adds to the rows already shown.
   */
  override fun showFollowers(response: ResponseTribuneUserFollowers) {
    followersCount = response.count
    followersAdapter?.apply {
      users.addAll(response.followers)
      notifyDataSetChanged()
    }
    (view?.findViewById<ProgressView>(R.id.progressView))?.visibility =
        View.GONE
    (view?.findViewById<ProgressBar>(R.id.progressBarLoadMore))?.visibility =
        View.GONE
    // Lets the scroll listener trigger another load once the new rows have been laid out.
    endlessScrollListener?.reset()

    // The empty view is shown only when the adapter ends up with zero items after the append.
    view?.findViewById<TextView>(R.id.emptyView)!!.visibility = if (
        followersAdapter!!.itemCount <= 0
    ) View.VISIBLE else View.GONE
  }

  override fun showEmptyMessage(message: String?) {
    if (isLoadingMore!!) {
      isLoadingMore = false
      view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)?.visibility =
          View.GONE
      Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT)
          .show()
    } else {
      // The retry lambda repeats the first-page request with the same arguments as onViewCreated:
      // offset DEFAULT_VALUE and size 50.
      view?.findViewById<ProgressView>(R.id.progressView)?.showError(
          message
      ) {
        // retry loading the first page
        SecurePreferences.getInstance(requireContext())
            .getToken("null")
            ?.let { token ->
              (presenter as TribuneUserFollowPresenter).loadFollowers(
                  token, DEFAULT_VALUE, 50
              )
            }
      }
    }
    // Hidden in both branches so that the empty text never overlaps the error message or the
    // toast.
    view?.findViewById<TextView>(R.id.emptyView)!!.visibility = View.GONE
  }

}
