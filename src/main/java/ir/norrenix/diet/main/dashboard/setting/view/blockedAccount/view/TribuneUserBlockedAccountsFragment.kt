/*
 * Shows the user's blocked accounts in a RecyclerView and removes the selected entry when the
 * presenter calls clearBlockedUsers. onViewCreated builds the adapter, the scroll listener and a
 * non-cancelable progress dialog, subscribes to the adapter's item and button click streams, and
 * then asks the presenter for the first batch using the stored token. The presenter answers
 * through the view callbacks: showBlockedUsers appends rows, showError and showMessage report
 * failures, and clearBlockedUsers drops a row. selectedUser, loadingMore and the progress dialog
 * are state shared between these callbacks and the listeners built with this fragment.
 */
package ir.norrenix.diet.main.dashboard.setting.view.blockedAccount.view

import tribune.followers.TribuneFollowersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import blockedaccounts.BlockedUsersBaseFragment
import app.tribune.blockedusers.BlockedUsersOnClickListener
import app.tribune.blockedusers.BlockedUsersPresenter
import app.tribune.blockedusers.BlockedUsersScrollListener
import app.tribune.blockedusers.UserSearchConsumer
import app.dialog.ProgressDialog
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.utils.ProgressView
import javax.inject.Inject
import app.blog.prefs.SecurePreferences
import app.diet.util.EndlessScrollListener
import tribune.blockedusers.TribuneBlockedUsersView

class TribuneUserBlockedAccountsFragment : BlockedUsersBaseFragment() , TribuneBlockedUsersView{
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tribune_user_blocked_accounts, container, false)
    }
    /**
     * createPresenter returns this instance, so injection must finish before createPresenter is
     * called, or the lateinit access throws.
     */
    @Inject
    lateinit var tribuneUserBlockedAccountsPresenter: BlockedUsersPresenter
    override fun createPresenter(): BlockedUsersPresenter {
        return tribuneUserBlockedAccountsPresenter
    }
    var scrollListener: EndlessScrollListener? = null
    /**
     * Picks how showMessage reports a message: true shows a toast, false shows the inline error.
     */
    var loadingMore: Boolean? = false
    var adapter: TribuneFollowersAdapter? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Starts at defaultCount, which is 0, and is replaced by the server count in showBlockedUsers,
     * where it decides whether the empty view shows.
     */
    var totalCount: Int? = defaultCount
    /**
     * The subscriptions on the adapter's item and button click streams; onDestroy disposes both.
     */
    var loadDisposable: Disposable? = null
    var refreshDisposable: Disposable? = null
    /**
     * The user whose row clearBlockedUsers removes; it is matched by equality and then reset to
     * null.
     */
    var selectedUser: UserSearch? = null

    /**
     * Releases the adapter, listeners and dialog. The view?. calls do nothing when the view is
     * already gone, and disposing both subscriptions stops click events from reaching this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        view?.findViewById<RecyclerView?>(R.id.recyclerView)?.setAdapter(null)
        scrollListener = null
        totalCount = null
        if (refreshDisposable != null)
            refreshDisposable!!.dispose()
        selectedUser = null
        if (loadDisposable != null)
            loadDisposable!!.dispose()
        if (progressDialog != null)
            progressDialog!!.cancel()
        progressDialog = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView?>(R.id.back)?.setOnClickListener(BlockedUsersOnClickListener(this,0))
        // The user cannot dismiss the dialog; only showError and clearBlockedUsers cancel it.
        progressDialog = ProgressDialog(requireActivity())
            .apply { setCancelable(false) }
        // The adapter starts empty, and showBlockedUsers appends each batch to its items.
        val list = ArrayList<UserSearch>()
        adapter = TribuneFollowersAdapter(context, list, true)
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.setAdapter(adapter)
        requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.setLayoutManager(layoutManager)
        // Uses the same layoutManager as the RecyclerView, so the listener reads positions from
        // the list it is attached to.
        scrollListener = BlockedUsersScrollListener(layoutManager, this)
        requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.addOnScrollListener(scrollListener as EndlessScrollListener)
        // Needs the adapter created above. Clicks go to consumers with codes 0 and 1, and errors
        // fall to RxJava's OnErrorNotImplemented handling.
        loadDisposable = adapter!!.itemClickObservable.subscribe(UserSearchConsumer(this,0),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        refreshDisposable = adapter!!.buttonClickObservable.subscribe(UserSearchConsumer(this,1),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        val preferences = SecurePreferences.getInstance(requireContext())
        val token = preferences.getToken("null")
        // With no token nothing is requested, and the list stays empty.
        if (token != null)
            presenter.loadBlockedUsers(token, 0, 50)

    }

    companion object {
        const val defaultCount = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Appends the batch rather than replacing the list, then hides both progress indicators and
     * resets the scroll listener. The empty view follows the server count, not the adapter size: a
     * count of 0 shows it and a count of 12 hides it.
     */
    override fun showBlockedUsers(data: ResponseTribuneBlockedUser) {
        totalCount = data.count
        if (adapter != null) {
            adapter!!.items.addAll(data.blockedUsers)
            adapter!!.notifyDataSetChanged()
        }
        view?.findViewById<ProgressView?>(R.id.progressView)?.setVisibility(View.GONE)
        view?.findViewById<ProgressBar?>(R.id.progressBarLoadMore)?.setVisibility(View.GONE)
        scrollListener?.reset()
        view?.findViewById<TextView?>(R.id.emptyView)?.setVisibility(
            if (totalCount!! > 0) View.GONE else View.VISIBLE
        )
    }

    /**
     * Only cancels the dialog and shows a toast; the list and progress views stay as they are.
     */
    override fun showError(message: String?) {
        if (progressDialog != null) progressDialog!!.cancel()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * When loadingMore is true, the flag is cleared, the message is toasted and the load-more bar
     * is hidden; otherwise progressView shows the message with a BlockedUsersOnClickListener of
     * code 1. In both cases the scroll listener is reset.
     */
    override fun showMessage(message: String?) {
        if (loadingMore!!) {
            loadingMore = false
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            view?.findViewById<ProgressBar?>(R.id.progressBarLoadMore)?.setVisibility(View.GONE)
        } else view?.findViewById<ProgressView?>(R.id.progressView)?.showError(message,
            BlockedUsersOnClickListener(this,1)
        )
        scrollListener?.reset()
    }
    /**
     * Cancels the dialog even when no user is selected. The row is found with indexOf: with five
     * items and the selected user at index 2, it removes index 2, reports that removal and rebinds
     * from index 2 using the item count read after the removal. A user who is not in the list
     * leaves the list unchanged, but selectedUser is still cleared.
     */
    override fun clearBlockedUsers() {
        if (progressDialog != null) progressDialog!!.cancel()
        if (selectedUser != null) {
            if (adapter != null) {
                val indexToDelete = adapter!!.items.indexOf(selectedUser!!)
                if (indexToDelete != -1 && indexToDelete < adapter!!.items.size) {
                    adapter!!.items.removeAt(indexToDelete)
                    adapter!!.notifyItemRemoved(indexToDelete)
                    adapter!!.notifyItemRangeChanged(
                        indexToDelete,
                        adapter!!.getItemCount()
                    )
                }
            }
            selectedUser = null
        }
    }
}
