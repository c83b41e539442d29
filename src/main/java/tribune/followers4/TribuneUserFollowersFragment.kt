/*
 * Shows a user's followers in a RecyclerView that fills page by page through FollowersPresenter.
 * onViewCreated builds the adapter and scroll listener, then asks for page 0 with size 30, and
 * FollowersScrollListener asks for each later page. The presenter answers through showFollowers,
 * which appends items and hides spinners, or through showFollowersError. loadingMore decides
 * whether an error shows as a toast during load-more or in the progress view during the first
 * load. onDetach disposes the click subscription and drops the adapter and listener.
 */
package tribune.followers4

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
import app.callbacks.ActionConsumer
import app.diet.util.EndlessScrollListener
import app.ui.listeners.DispatchingClickListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.utils.ProgressView
import tribune.followers2.TribuneFollowersView
import tribune.followers5.FollowersAdapter
import javax.inject.Inject

@AndroidEntryPoint
class TribuneUserFollowersFragment : PresenterHiltFragment<TribuneFollowersView, FollowersPresenter>(), TribuneFollowersView {
    var userId: String? = null
    private var disposable: Disposable? = null
    var listener: FollowersListener? = null
    private var scrollListener: EndlessScrollListener? = null
    var adapter: FollowersAdapter? = null
    /**
     * Holds the server's count from the last response. Its starting value of 0 keeps the scroll
     * listener from asking for more pages until the first page arrives, because 0 is never greater
     * than the item count.
     */
    var totalCount: Int? = 0
    /**
     * The scroll listener sets this to true before a load-more request. showFollowersError uses it
     * to choose which UI shows the error.
     */
    var loadingMore: Boolean? = false
    @Inject
    lateinit var tribuneUserFollowersPresenter: FollowersPresenter

    /**
     * The listener comes from the host activity first, then from the parent fragment, and stays
     * null if neither implements FollowersListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FollowersListener)
            listener = context
        else if (parentFragment is FollowersListener)
            listener = parentFragment as FollowersListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // userId is read from the arguments. Later code asserts it is non-null with !!.
            userId = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tribune_user_followers, container, false)
    }

    /**
     * Returns the Hilt-injected instance instead of building a new presenter.
     */
    override fun createPresenter(): FollowersPresenter {
        return tribuneUserFollowersPresenter
    }

    // The base class keeps its presenter protected, so the scroll listener reads it through here
    internal fun currentPresenter() = presenter

    override fun onDetach() {
        super.onDetach()
        disposable?.dispose()
        disposable = null
        adapter = null
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null


        scrollListener = null
        totalCount = null
    }

    override fun showFollowers(data: ResponseTribuneUserFollowers) {
        // The count is replaced on every page while items are appended, so the adapter builds up
        // all loaded pages.
        totalCount = data.count
        loadingMore = false
        adapter?.items?.addAll(data.followers)
        adapter?.notifyDataSetChanged()
        view?.findViewById<ProgressView>(R.id.progressView)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)!!.visibility = View.GONE
        // The listener is reset on both success and failure, after the spinner is hidden.
        scrollListener?.reset()
    }

    override fun showFollowersError(msg: String?) {
        // A failure during load-more keeps the list on screen and only shows a toast.
        if (loadingMore!!) {
            loadingMore = false
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            view?.findViewById<ProgressBar>(R.id.progressBarLoadMore)!!.visibility = View.GONE
        } else {
            val errView = view?.findViewById<ProgressView>(R.id.progressView)
            // A failure on the first load replaces the loading view with the error, and the error
            // view gets a click listener that dispatches to this fragment.
            errView?.showError(msg, DispatchingClickListener(this))
        }
        scrollListener?.reset()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The MVP delegate runs first so the presenter is created and attached before the first
        // load below.
        mvpDelegate.onViewCreated(view, savedInstanceState)
        val userID = SecurePreferences.getInstance(requireContext()).prefs.getString("blog_user_id", "")
        // The adapter's flag is true only when the stored blog_user_id equals this fragment's
        // userId.
        adapter = FollowersAdapter(context, ArrayList(), userID == userId)
        val layoutManager = LinearLayoutManager(context)
        this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        (this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        scrollListener = FollowersScrollListener(layoutManager, this)
        this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.addOnScrollListener(scrollListener!!)
        // The subscription is kept so onDetach can dispose it along with the adapter.
        disposable = adapter!!.userClickObservable.subscribe(ActionConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        val token = SecurePreferences.getInstance(requireContext()).getToken("nu")
        token?.let {
            (presenter as FollowersPresenter?)?.loadFollowers(it, userId!!, 0, 30)
        }
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
    }

    interface FollowersListener {
    }
}
