/*
 * Shows the users who liked one post as a growing list and opens a user's profile on tap.
 * onViewCreated wires the RecyclerView, adapter, scroll listener and click stream, then asks the
 * presenter for page 0 with 30 items using the stored token. The presenter answers through
 * showLikedPosts or showError. Results are appended to the adapter's list, and isLoading decides
 * whether a failure appears as a toast or as a full retry view. onDestroy clears the held
 * references and disposes the click subscription.
 */
package ir.norrenix.diet.main.tribuneV2.postLikedList.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts
import app.diet.util.EndlessScrollListener
import javax.inject.Inject
import tribune.likedposts.PostLikedListFragmentBase
import tribune.likedposts.PostLikedScrollListener
import tribune.likedposts.TribuneLikedPostsPresenter
import tribune.likedposts.TribuneLikedPostsView
import tribune.likedposts.TribunePostLikedListFragmentArgs
import app.blog.prefs.SecurePreferences
import app.zenleren.UserSearchAdapter

class TribunePostLikedListFragment: PostLikedListFragmentBase<TribuneLikedPostsView, TribuneLikedPostsPresenter>(), TribuneLikedPostsView {

    // Views of fragment_tribune_post_liked_list.
    val back get() = view?.findViewById<android.widget.ImageView>(R.id.back)
    /**
     * Each of these views is looked up on every access through view, so it is null before
     * onCreateView and after the view is destroyed; every use goes through ?.
     */
    val progressBarLoadMore get() = view?.findViewById<android.widget.ProgressBar>(R.id.progressBarLoadMore)
    val progressView get() = view?.findViewById<ir.norrenix.diet.utils.ProgressView>(R.id.progressView)
    val recyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

    companion object {
        // First page index, used on the initial load and on retry.
        const val initialPage = 0
    }

    @Inject
    lateinit var tribunePostLikedPresenter: TribuneLikedPostsPresenter

    /**
     * reset() is called on it after every response and every error.
     */
    private var scrollListener: EndlessScrollListener? = null
    var adapter:UserSearchAdapter?=null
    var postId: String? = null
    private var disposable: Disposable? = null

    override fun createPresenter() = tribunePostLikedPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(R.layout.fragment_tribune_post_liked_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postId arrives here from the intent extras that the activity passed as the graph's start
        // arguments.
        val args: TribunePostLikedListFragmentArgs by navArgs()
        postId = args.postId

        back?.setOnClickListener {
            activity?.finish()
        }

        adapter = UserSearchAdapter(context, ArrayList())
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        scrollListener = PostLikedScrollListener(layoutManager, this)
        recyclerView?.addOnScrollListener(scrollListener as EndlessScrollListener)

        // Each adapter click emits a user whose _id and userName become extras for the profile
        // activity. The subscription is kept so onDestroy can dispose it.
        disposable = adapter!!.clicks
            .subscribe {
                startActivity(
                    Intent(
                        activity,
                        TribuneUserProfileActivity::class.java
                    ).apply {
                        putExtra("userId", it._id)
                        putExtra("userName", it.userName)
                    })
            }

        // The elvis branch runs whenever the whole chain yields null. That includes a missing post
        // id, a missing "nu" token or a null presenter, and in each of those cases the activity
        // finishes.
        postId?.let {
            SecurePreferences.getInstance(requireContext()).getToken("nu")?.let { token ->
                presenter?.loadLikedPosts(token, it, initialPage, 30)
            }
        }?:run {
            activity?.finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        recyclerView?.adapter = null
        scrollListener = null
        postId = null
        disposable?.dispose()
        // showError reads isLoading with !!, so it must not be called after this point.
        isLoading = null
        totalCount = null
    }

    /**
     * isLoading selects showError's branch. totalCount keeps the count reported by the latest
     * response.
     */
    var isLoading: Boolean? = false
    var totalCount: Int? = 0
    override fun showLikedPosts(response: ResponseTribuneUserLikedPosts) {
        // Users are appended rather than replaced, so two responses of 30 give 60 rows.
        totalCount = response.count
        adapter?.let {
            it.users.addAll(response.users)
            it.notifyDataSetChanged()
        }
        progressView?.visibility = View.GONE
        progressBarLoadMore?.visibility = View.GONE
        scrollListener?.reset()
    }

    /**
     * While more items are loading, the error is a short toast and the existing rows stay.
     * Otherwise the full progress view shows the message with a retry that requests page 0 again
     * with the same post id and token key.
     */
    override fun showError(message: String?) {
        if (isLoading!!){
            isLoading = false
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            progressBarLoadMore?.visibility = View.GONE
        }else{
            progressView?.showError(message, View.OnClickListener {
                postId?.let { id ->
                    SecurePreferences.getInstance(requireContext()).getToken("nu")?.let { token ->
                        presenter?.loadLikedPosts(token, id, initialPage, 30)
                    }
                }
            })
        }
        scrollListener?.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Looks up the id inside the current fragment view and returns null once that view is gone.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

}
