/*
 * Shows user search results in a RecyclerView and reports failures with a toast. On each resume
 * the text from the SearchTextProvider goes to search, which calls the presenter's service
 * directly. SearchUserObserver then hands the result to the presenter as a view action. The error
 * action calls onSearchError here. query holds the last text sent, so repeats are skipped. It is
 * reset on error and when the view is destroyed, so the same text is sent again later. View
 * lookups are cached until onDestroyView.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.search.GarleRenAdapter
import app.tribune.search.GarleRenMutualTagAndUser
import app.tribune.search5.SearchUserListener
import io.reactivex.disposables.Disposable
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import javax.inject.Inject

class GarleRenUsersFragment : HiltMvpFragmentBase<SearchUserListener, GarleRenUserPresenter>(), SearchUserListener {
    /**
     * The same instance is returned by createPresenter, and search reaches its service to start
     * requests.
     */
    @Inject
    lateinit var garleRenUserPresenter: GarleRenUserPresenter
    /**
     * Null before onViewCreated and after onDestroy, which is why nearly every use is a safe call.
     */
    private var userAdapter: GarleRenAdapter? = null
    private var disposable: Disposable? = null
    private val viewCache = mutableMapOf<Int, View?>()

    // Looks a view up in the root view once and keeps it until the view is destroyed
    private fun findCachedView(id: Int): View? {
        // getOrPut treats a stored null as absent, so a lookup made while no view exists is tried
        // again on the next call.
        return viewCache.getOrPut(id) { view?.findViewById(id) }
    }

    /**
     * Starts as an empty string, so a first search for an empty text is skipped.
     */
    var query: String? = ""

    companion object {
        const val DEFAULT_ZERO = 0
    }

    private var searchTextProvider: SearchTextProvider? = null

    interface SearchTextProvider {
        fun getSearchText(): String
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked first; the parent fragment is used only when the activity
        // does not implement SearchTextProvider.
        when {
            context is SearchTextProvider -> searchTextProvider = context
            parentFragment is SearchTextProvider -> searchTextProvider =
                parentFragment as SearchTextProvider
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userAdapter = GarleRenAdapter(requireContext(), arrayListOf())
        val layoutManager = LinearLayoutManager(requireContext())
        (findCachedView(R.id.recyclerView) as RecyclerView?)?.layoutManager = layoutManager
        (findCachedView(R.id.recyclerView) as RecyclerView?)?.adapter = userAdapter

        // A recreated view gets a new adapter, so the subscription to the old adapter's userSource
        // is disposed before subscribing again.
        disposable?.dispose()
        disposable = userAdapter!!
            .userSource
            .subscribe(ActionConsumer(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tribune_search_users, container, false)
    }

    override fun createPresenter(): GarleRenUserPresenter = garleRenUserPresenter

    override fun onDestroy() {
        super.onDestroy()
        this.searchTextProvider = null
        query = null
        userAdapter = null
        disposable?.dispose()
    }

    /**
     * Results are appended, not replacing earlier items; search clears the adapter before each new
     * request.
     */
    override fun onUserFound(responseTribune: ResponseGarleRenUser) {
        val results = arrayListOf<GarleRenMutualTagAndUser>()
        responseTribune.users.forEach {
            results.add(GarleRenMutualTagAndUser(it))
        }
        userAdapter?.addItems(results)


        (findCachedView(R.id.containerLoading) as LinearLayout?)?.visibility = View.GONE
        // With no users the empty view shows the blog_search_result format filled with query, so
        // searching "ali" shows that text with "ali" inserted.
        if (results.isEmpty()) {
            (findCachedView(R.id.emptyView) as TextView?)?.let {
                it.text = String.format(
                    resources.getString(R.string.blog_search_result),
                    query
                )
            }
            (findCachedView(R.id.emptyView) as TextView?)?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a provider, nothing is searched.
        search(this.searchTextProvider?.getSearchText() ?: return@onResume)
    }

    /**
     * Searches the users for text on the UI thread. Nothing is sent when the text is the one
     * already shown or when no tribune token is stored; otherwise the old results are cleared and
     * the loading container shows until SearchUserObserver reports.
     */
    fun search(text: String) {
        activity?.runOnUiThread {
            // Resuming with "ali" after it already loaded sends nothing. After onSearchError has
            // reset query to null, "ali" is sent again.
            if (text == query) return@runOnUiThread
            // With no token, query stays unchanged, so the next call with this text tries again.
            val token = SecurePreferences.getInstance(requireContext()).getToken("null") ?: return@runOnUiThread
            query = text
            userAdapter?.clear()
            (findCachedView(R.id.emptyView) as TextView?)?.visibility = View.GONE
            (findCachedView(R.id.containerLoading) as LinearLayout?)?.visibility = View.VISIBLE
            // The request runs on the io scheduler and reports on the main thread, where the
            // observer's view actions touch the views.
            garleRenUserPresenter.searchIntractorAbstraction.search(token, text)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SearchUserObserver(garleRenUserPresenter))
        }
    }

    override fun onSearchError(s: String?) {
        // Clearing query lets the same text be retried on the next resume.
        query = null
        (findCachedView(R.id.containerLoading) as LinearLayout?)?.visibility = View.GONE
        Toast.makeText(requireContext(), s, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy. Resetting query makes the next
        // resume fill the new adapter.
        viewCache.clear()
        query = null
    }
}
