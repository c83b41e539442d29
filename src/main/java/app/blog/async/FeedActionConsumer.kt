/*
 * Routes one kind of feed event from BlogFragment to navigation, a network call or a dialog,
 * picking the branch by the integer kind fixed at construction. The payload's type depends on
 * kind: BlogPost for 0 and 2, UserSearch for 1, 5, 6 and 7, a String for 3, nothing for 4, and
 * ViewModelBlogItem for any other value. A payload of the wrong type fails its cast with a
 * ClassCastException. Network branches read the stored token, cast fragment.presenter to
 * BlogPresenter, run the interactor call on the io scheduler and observe it on the main thread
 * through an observer built around the presenter.
 */
package app.blog.async

import android.content.Intent
import app.blogitem.ViewModelBlogItem
import params.BlogPostsParams
import app.blog.prefs.SecurePreferences
import app.dialog.PostActionsDialog
import app.diet.util.AnalyticsTracker
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListActivity
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import username.UsernameBottomSheet

/**
 * Each instance handles a single kind, so the fragment needs one consumer per event stream it
 * subscribes.
 */
class FeedActionConsumer(
    private val fragment: BlogFragment,
    private val kind: Int
) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val blogPost = t as BlogPost
                val i = Intent(fragment.context, TribunePostDetailActivity::class.java)
                // A new Jackson ObjectMapper turns the post into a JSON string for the "BlogPost"
                // extra, whereas PostMenuListener.onEdit puts the BlogPost object itself.
                i.putExtra("BlogPost", ObjectMapper().writeValueAsString(blogPost))
                // Goes through the fragment's startActivityLaunchLogs launcher, so the fragment
                // can receive a result, unlike the plain startActivity of kind 1.
                fragment.startActivityLaunchLogs.launch(i, null)
            }

            1 -> {
                val suggestion = t as UserSearch
                fragment.startActivity(
                    Intent(fragment.context, TribuneUserProfileActivity::class.java)
                        .putExtra("userId", suggestion._id)
                        .putExtra("userName", suggestion.userName)
                )
            }

            2 -> {
                val blogPost = t as BlogPost
                // The current isLiked flag picks the direction: a liked post gets dislikeBlogPost
                // with PostLikeObserver, an unliked one likeBlogPost with SyncObserver. The flag
                // is not changed here.
                if (blogPost.isLiked) {
                    // If getToken yields null the let block is skipped and no request is sent, yet
                    // the analytics event below is still logged.
                    SecurePreferences.getInstance(fragment.requireContext())
                        .getToken("null")?.let {
                            // The cast throws if the fragment's presenter is not a BlogPresenter.
                            val presenter = fragment.presenter as BlogPresenter
                            presenter.interactor.dislikeBlogPost(it, blogPost._id)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(PostLikeObserver(presenter, blogPost._id))
                        }
                    AnalyticsTracker.getInstance(App.context)
                        ?.logEvent("tribune_like_deleted")
                } else {
                    SecurePreferences.getInstance(fragment.requireContext())
                        .getToken("null")?.let {
                            val presenter = fragment.presenter as BlogPresenter
                            presenter.interactor.likeBlogPost(it, blogPost._id)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(SyncObserver(presenter, blogPost._id))
                        }
                    AnalyticsTracker.getInstance(App.context)
                        ?.logEvent("tribune_liked")
                }
            }

            3 -> {
                val postId = t as String
                fragment.startActivity(
                    Intent(fragment.context, TribunePostLikedListActivity::class.java)
                        .putExtra("postId", postId)
                )
            }

            // The payload is ignored; only the suggestion screen is launched.
            4 -> {
                fragment.startActivityLaunchSuggestion.launch(
                    Intent(fragment.context, TribuneUserSuggestionActivity::class.java),
                    null
                )
            }

            5 -> {
                val suggestion = t as UserSearch
                // A username has to be set before following anyone
                if (SecurePreferences.getInstance(fragment.requireContext())
                        .getUserUserName("") == ""
                ) {
                    // The sheet's handler only dismisses it and shows a toast, so no follow is
                    // sent for this tap and the user has to tap again after saving a username.
                    val fragment2: UsernameBottomSheet = UsernameBottomSheet()
                    fragment2.setSubmitHandler(UsernameSaveCallback(fragment2, fragment))
                    fragment2.show(fragment.childFragmentManager, fragment2.tag)
                } else {
                    // Only the relation "follow" calls followUser. Any other value is passed
                    // unchanged to changeUserFollowStatus, and a null relation throws at the !!
                    // below.
                    if (suggestion.relation == "follow") {
                        SecurePreferences.getInstance(fragment.requireContext())
                            .getToken("null")?.let {
                                val presenter = fragment.presenter as BlogPresenter
                                presenter.interactor.followUser(
                                    it,
                                    suggestion._id
                                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(FollowUserObserver(presenter))
                            }
                    } else {
                        SecurePreferences.getInstance(fragment.requireContext())
                            .getToken("null")?.let {
                                val presenter = fragment.presenter as BlogPresenter
                                presenter.interactor.changeUserFollowStatus(
                                    it,
                                    suggestion._id,
                                    suggestion.relation!!
                                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(PrintingCompletableObserver())
                            }
                    }
                }
            }

            6 -> {
                val suggestion = t as UserSearch
                // Nothing happens while userSuggestions is null. The suggestion is removed by
                // equality from the list, cast to MutableList.
                fragment.userSuggestions?.let {
                    (it.suggestions as MutableList<UserSearch>).remove(suggestion)
                    // Removing the last suggestion drops the suggestions block, redraws the posts
                    // already held and reloads page 0 of 15 posts as a REFRESH. posts!! throws if
                    // feedResponse or its posts are null.
                    if (it.suggestions.isEmpty()) {
                        fragment.userSuggestions = null
                        fragment.updatePostsList(fragment.feedResponse?.posts!!)
                        fragment.loadSource = BlogFragment.LoadSource.REFRESH
                        (fragment.presenter as BlogPresenter).loadBlogPosts(
                            BlogPostsParams(
                                SecurePreferences.getInstance(fragment.requireContext())
                                    .getToken("null"), 0, 15
                            )
                        )
                    }
                }
            }

            7 -> {
                val suggestion = t as UserSearch
                // Unlike kind 1, the profile is opened through startActivityLaunchSuggestion, so
                // the fragment can receive a result.
                fragment.startActivityLaunchSuggestion.launch(
                    Intent(fragment.context, TribuneUserProfileActivity::class.java)
                        .putExtra("userId", suggestion._id)
                        .putExtra("userName", suggestion.userName),
                    null
                )

            }

            else -> {
                val blogPost = t as ViewModelBlogItem
                // Stored on the fragment so PostConfirmListener.onPositive knows which post to
                // delete after the user confirms.
                fragment.pendingDeleteItem = blogPost
                val listener = PostMenuListener(fragment,blogPost)
                // The user owns the post when the stored "blog_user_id" equals the author's id.
                // blogPost!! throws if the item carries no post.
                val isOwner = SecurePreferences.getInstance(fragment.requireContext()).prefs
                    .getString("blog_user_id", "") == blogPost.blogPost!!.user?._id
                val dialog = PostActionsDialog(
                    fragment.requireActivity(), listener,
                    isOwner
                )

                dialog.setCancelable(true)
                dialog.show()
            }
        }
    }
}
