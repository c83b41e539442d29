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

/**
 * Lists tag search results. The search text comes from whichever host implements
 * SearchTextProvider.
 */
class GarleRenTagsFragment : HiltBaseMvpFragment(), GarleRenTagsView {
    lateinit var garleRenTagsPresenter : GarleRenPresenter

    override fun createPresenter(): com.hannesdorfmann.mosby3.mvp.MvpPresenter<*> = garleRenTagsPresenter

    var adapter: GarleRenAdapter? = null
    private var disposable: io.reactivex.disposables.Disposable? = null
    private var query: String? = ""
    interface SearchTextProvider {
        fun getSearchText(): String
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins over the parent fragment. If neither implements SearchTextProvider,
        // `listener` stays null and `k3()` starts no search.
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
     * The property initializer runs at construction, before `onAttach`, so this null does not
     * overwrite the provider set there.
     */
    private var listener: SearchTextProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        F3().e(view, savedInstanceState)
        adapter = GarleRenAdapter(C2(), ArrayList())
        val llm = LinearLayoutManager(C2())
        val recycler = this.view?.findViewById<RecyclerView>(R.id.recyclerView)
        recycler?.layoutManager = llm
        recycler?.adapter = this.adapter
        // `adapter` was assigned just above, so `!!` cannot fail here. The subscription is kept so
        // that `e3()` can dispose it.
        disposable = adapter!!.tagSource
                .j(DispatchConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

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

    /**
     * Drops the provider, query and adapter and disposes the tag subscription.
     */
    override fun e3() {
        super.e3()
        listener = null
        query = null
        adapter = null
        disposable?.dispose()
    }


    override fun k3() {
        super.k3()
        // Nothing is posted when there is no provider, when it returns null, or when `A2()` is
        // null.
        val pr = listener?.getSearchText()
        if (pr != null) {
            val activity = A2()
            activity?.runOnUiThread(DispatchRunnable(pr, this))
        }
    }

    /**
     * Results are appended to the adapter rather than replacing it, and the loading container is
     * hidden in every case.
     */
    override fun showSearchTags(responseTribune: ResponseGarleRenTags) {
        val searchItems = ArrayList<GarleRenMutualTagAndUser>()
        responseTribune.data.forEach {
            searchItems.add(GarleRenMutualTagAndUser(tribuneTag = it))
        }
        adapter?.addItems(searchItems)
        val layout = view?.findViewById<LinearLayout>(R.id.containerLoading)
        layout?.visibility = View.GONE

        val emptyView = view?.findViewById<TextView>(R.id.emptyView)
        // The empty message is shown only when this response holds no tags, using the
        // blog_search_result format filled with `query`.
        if (searchItems.isEmpty()) {
            emptyView?.let {
                val format = N2().getString(R.string.blog_search_result)
                it.text = String.format(format, query)
            }
            emptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both the loading container and the empty view, then toasts `s`, which may be null.
     */
    override fun showError(s: String?) {
        view?.findViewById<LinearLayout>(R.id.containerLoading)?.visibility = View.GONE
        Toast.makeText(C2(), s, Toast.LENGTH_SHORT).show()
        view?.findViewById<TextView>(R.id.emptyView)?.visibility = View.GONE
    }
}
