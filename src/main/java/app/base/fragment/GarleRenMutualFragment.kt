/*
 * Shows tags and users that match the host's search text in one list, and opens whichever one is
 * tapped. onResume pulls the text from the SearchTextProvider found in onAttach and calls search,
 * which clears the list, shows the loading view and sends the request through the presenter's
 * interactor. SearchMutualObserver reports back through the presenter, and showResults or
 * showError hides the loading view. onViewCreated builds the adapter and subscribes
 * GarleRenClickListener to its tag and user click streams, which lead to toTagsPost or toUserPost.
 * The query field is shared by these paths: search skips text equal to it, and showError and
 * onDestroyView null it so the same text can run again.
 */
package app.base.fragment

import android.content.Context
import android.content.Intent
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
import app.diet.util.AnalyticsTracker
import app.blog.prefs.SecurePreferences
import app.tribune.search.GarleRenMutualTagAndUser
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import garleren.GarleRenView

class GarleRenMutualFragment : BasePresenterFragment<GarleRenView, GarleRenMutualPresenter>(), GarleRenView {
    /**
     * Stays null when neither the activity nor the parent fragment implements SearchTextProvider,
     * and onResume then searches nothing.
     */
    var listener: SearchTextProvider? = null
    /**
     * Must be assigned before createPresenter or search runs, or reading the lateinit field
     * throws.
     */
    lateinit var garleRenMutualPresenter: GarleRenMutualPresenter
    /**
     * Created in onViewCreated and nulled in onDetach; results and clears go through ?., so they
     * are skipped once it is null.
     */
    var adapter: GarleRenAdapter? = null
    /**
     * Click subscriptions, disposed before resubscribing in onViewCreated and again in onDetach.
     */
    var tagDisposable: Disposable? = null
    var userDisposable: Disposable? = null
    /**
     * Text of the last search sent, compared in search to skip repeats.
     */
    var query: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is tried first, and the parent fragment only when the activity does not
        // implement SearchTextProvider.
        if (context is SearchTextProvider) {
            listener = context
        } else {
            val parentFragment = parentFragment
            if (parentFragment is SearchTextProvider) listener = parentFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tribune_search_mutuals, container, false)
    }

    override fun createPresenter(): GarleRenMutualPresenter {
        return garleRenMutualPresenter
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        query = null
        adapter = null
        tagDisposable?.dispose()
        userDisposable?.dispose()
    }
    companion object {
        const val DEFAULT_CODE = 0
    }

    interface SearchTextProvider {
        fun getSearchText() : String
    }

    /**
     * Tags go in first, each wrapped with a null first argument, then users; for example, 2 tags
     * and 3 users give 5 rows, with the tags at positions 0 and 1 of this batch. The empty view
     * appears only when both lists are empty, and its text is formatted with query.
     */
    override fun showResults(responseTribune: ResponseGarleRenMutual) {
        val mutuals = arrayListOf<GarleRenMutualTagAndUser>()
        responseTribune.tags.forEach {
            mutuals.add(GarleRenMutualTagAndUser(null, it))
        }
        responseTribune.users.forEach {
            mutuals.add(GarleRenMutualTagAndUser(it))
        }
        adapter?.addItems(mutuals)
        (view?.findViewById<View>(R.id.containerLoading) as LinearLayout?)?.visibility =
            View.GONE
        if(mutuals.isEmpty()) {
            (view?.findViewById<View>(R.id.emptyView) as TextView?)
                ?.text = String.format(getResources().getString(R.string.blog_search_result), query)
            (view?.findViewById<View>(R.id.emptyView) as TextView?)?.visibility =
                View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The provider is re-read on every resume; because search skips text equal to query,
        // resuming with unchanged text sends no new request.
        val query = listener?.getSearchText()
        if (query != null)
            search(query)
    }

    /**
     * Searches tags and users for text on the UI thread. Nothing is sent when the text is the one
     * already shown or when no tribune token is stored; otherwise the old results are cleared and
     * the loading container shows until SearchMutualObserver reports.
     */
    fun search(text: String) {
        // Does nothing when the fragment has no activity.
        activity?.runOnUiThread {
            if (text == query) return@runOnUiThread
            // If no token comes back, the call ends before query or the list change.
            val token = SecurePreferences.getInstance(requireContext()).getToken("null") ?: return@runOnUiThread
            // Set before the request, so a second call with the same text while loading is
            // skipped.
            query = text
            adapter?.clear()
            (view?.findViewById<View>(R.id.emptyView) as TextView?)?.visibility = View.GONE
            (view?.findViewById<View>(R.id.containerLoading) as LinearLayout?)?.visibility = View.VISIBLE
            // The request runs on the io scheduler and delivers on the main thread; the observer
            // is given the presenter, so results pass through it rather than straight to this
            // fragment.
            garleRenMutualPresenter.interactor.search(token, text)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SearchMutualObserver(garleRenMutualPresenter))
        }
    }

    override fun showError(message: String?) {
        query = null
        (view?.findViewById<View>(R.id.containerLoading) as LinearLayout?)?.visibility =
            View.GONE

        Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = GarleRenAdapter(context, arrayListOf())
        (requireView().findViewById<View>(R.id.recyclerView) as RecyclerView?)?.layoutManager =
            LinearLayoutManager(context)
        (requireView().findViewById<View>(R.id.recyclerView) as RecyclerView?)?.adapter = adapter
        // Disposing first means a recreated view does not leave the old adapter's click
        // subscriptions alive next to the new ones.
        tagDisposable?.dispose()
        userDisposable?.dispose()
        // Kind 0 routes tag clicks and kind 1 routes user clicks; stream errors go to RxJava's
        // missing-error-handler path.
        tagDisposable = adapter!!.tagSource.subscribe(GarleRenClickListener(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        userDisposable = adapter!!.userSource.subscribe(GarleRenClickListener(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

    }

    fun toTagsPost(tag: TribuneTag) {
        // Only tag navigation logs this analytics event; toUserPost does not.
        AnalyticsTracker.getInstance(App.context)
            ?.logEvent("tribune_search_result_clicked")
        val intent = Intent(context, TagPostsActivity::class.java)
        intent.putExtra("Tag", tag.title)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun toUserPost(user: UserSearch) {
        val intent = Intent(context, TribuneUserProfileActivity::class.java)
        intent.putExtra("userId", user._id)
        intent.putExtra("userName", user.userName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        query = null
    }
}
