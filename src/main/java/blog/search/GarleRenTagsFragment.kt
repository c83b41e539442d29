/*
 * Fragment that lists hashtag search results in a RecyclerView and is wired through Mosby's
 * delegate to GarleRenPresenter. The search text comes from the host's SearchTextProvider on
 * resume, or from search(). Each text is handed to runOnUiThread as a DispatchRunnable built from
 * the text and this fragment. The adapter's tagSource is subscribed with a DispatchConsumer, and
 * that subscription is disposed in onDetach. Results arrive in showSearchTags, and failures arrive
 * in showError. Both hide the loading container.
 */
package blog.search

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
import app.callbacks.DispatchConsumer
import app.dispatch.DispatchRunnable
import app.tribune.search.GarleRenMutualTagAndUser
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import tribune.hashtags.GarleRenTagsView

class GarleRenTagsFragment : HiltBaseMvpFragment<GarleRenTagsView, GarleRenPresenter>(), GarleRenTagsView {
    /**
     * Must be assigned before createPresenter runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var garleRenTagsPresenter : GarleRenPresenter

    override fun createPresenter(): GarleRenPresenter = garleRenTagsPresenter

    var adapter: GarleRenAdapter? = null
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Starts as an empty string and is set to null on error, on detach and when the view is
     * destroyed. It is read only for the empty-result text.
     */
    var query: String? = ""
    /**
     * Implemented by the hosting activity or parent fragment to supply the current search text.
     */
    interface SearchTextProvider {
        fun getSearchText(): String
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins over the parent fragment. If neither implements SearchTextProvider,
        // `listener` stays null and `onResume()` starts no search.
        when {
            context is SearchTextProvider -> {
                listener = context
            }
            parentFragment is SearchTextProvider -> {
                listener = parentFragment as SearchTextProvider
            }
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so the host is not held after detach.
     */
    private var listener: SearchTextProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mvpDelegate.onViewCreated(view, savedInstanceState)
        // Each new view gets a fresh, empty adapter, so results from an earlier view are not
        // carried over.
        adapter = GarleRenAdapter(context, ArrayList())
        val llm = LinearLayoutManager(context)
        // If the layout has no recyclerView id, this is null, and the list is simply left without
        // a manager or adapter.
        val recycler = this.view?.findViewById<RecyclerView>(R.id.recyclerView)
        recycler?.layoutManager = llm
        recycler?.adapter = this.adapter
        // `adapter` was assigned just above, so `!!` cannot fail here. The subscription is kept so
        // that `onDetach()` can dispose it.
        disposable?.dispose()
        // ON_ERROR_MISSING sends an error from tagSource to the RxJava plugin error handler.
        // Completion and the subscription event are ignored.
        disposable = adapter!!.tagSource
                .subscribe(DispatchConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tribune_search_tags, container, false)
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onDetach() {
        // References are dropped before the subscription is disposed. Nothing here reads them
        // afterwards.
        super.onDetach()
        listener = null
        query = null
        adapter = null
        disposable?.dispose()
    }


    override fun onResume() {
        super.onResume()
        // Nothing is posted when there is no provider, when it returns null, or when `activity` is
        // null.
        val pr = listener?.getSearchText()
        if (pr != null) {
            val activity = activity
            // onResume runs on the main thread, so runOnUiThread runs the runnable at once instead
            // of queueing it.
            activity?.runOnUiThread(DispatchRunnable(pr, this))
        }
    }

    /**
     * Searches the hashtags for text; the host calls it off the main thread as the user types.
     */
    fun search(text: String) {
        // Called from a background thread, runOnUiThread queues the runnable on the main thread.
        // Called from the main thread, it runs at once.
        activity?.runOnUiThread(DispatchRunnable(text, this))
    }

    override fun showSearchTags(responseTribune: ResponseGarleRenTags) {
        val searchItems = ArrayList<GarleRenMutualTagAndUser>()
        // Each tag in `data` becomes one item with only tribuneTag set. Three tags give three
        // items, and an empty list gives none.
        responseTribune.data.forEach {
            searchItems.add(GarleRenMutualTagAndUser(tribuneTag = it))
        }
        adapter?.addItems(searchItems)
        val layout = view?.findViewById<LinearLayout>(R.id.containerLoading)
        // The loading container is hidden whatever the result count.
        layout?.visibility = View.GONE

        val emptyView = view?.findViewById<TextView>(R.id.emptyView)
        // The empty view's visibility is changed only when the response held no tags.
        if (searchItems.isEmpty()) {
            emptyView?.let {
                val format = resources.getString(R.string.blog_search_result)
                // The string resource is filled with `query`. This may be empty, or null after an
                // error.
                it.text = String.format(format, query)
            }
            emptyView?.visibility = View.VISIBLE
        }
    }

    override fun showError(s: String?) {
        // Hides both the loading container and the empty-result text, so only the toast remains.
        query = null
        view?.findViewById<LinearLayout>(R.id.containerLoading)?.visibility = View.GONE
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
        view?.findViewById<TextView>(R.id.emptyView)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the query is cleared here. The adapter and subscription live on until onDetach.
        query = null
    }
}
