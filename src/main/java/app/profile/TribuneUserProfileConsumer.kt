/*
 * Reacts to events from the profile's post list, with the kind of event fixed per instance by
 * actionId. Opening a post stamps it with the profile's user and sends it to the detail screen as
 * JSON. The options and like actions first require a stored username and otherwise open the
 * username editor. Liking and unliking go through the presenter's interactor on the io scheduler,
 * with the results observed on the main thread by observers that get the post id. The post is then
 * cached through BlogFragment whether or not a request was sent.
 */
package app.profile

import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper
import app.dialog.PostActionsDialog
import app.blog.async.BlogFragment
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import app.blog.prefs.SecurePreferences
import app.diet.util.AnalyticsTracker

// actionId 0 opens the post, 1 shows its options, 2 lists its likes, anything else toggles its like.
class TribuneUserProfileConsumer(
        @JvmField val fragment: TribuneUserProfileFragment,
        @JvmField val actionId: Int
) : io.reactivex.functions.Consumer<Any> {
    override fun accept(`object`: Any?) {
        when (actionId) {
            0 -> {
                val blogPost = `object` as BlogPost
                // The profile's user id, its avatar and the fragment's userName are put on the
                // post before it is passed on; a null in any of them throws.
                val userSearch =
                        UserSearch(
                                fragment.profileResponse?.user?._id!!,
                                fragment.profileResponse?.user?.avatarPath!!, fragment.userName!!
                        )
                blogPost.user = userSearch
                val intent = Intent(fragment.context, TribunePostDetailActivity::class.java)
                // The detail screen gets a Jackson JSON string under "BlogPost", whereas the edit
                // screen in PostOptionsListener gets the object itself.
                intent.putExtra(
                    "BlogPost",
                    ObjectMapper().writeValueAsString(blogPost)
                )
                fragment.startActivityLaunchPostDetail.launch(intent)
            }
            1 -> {
                val blogPost = `object` as BlogPost
                // Options are offered only when getUserUserName returns something other than its
                // default argument; otherwise the username editor opens.
                if (SecurePreferences.getInstance(
                                App.context
                        )
                                .getUserUserName("") != ""
                ) {
                    // Deleting through DeletePostCallback reads this selection's _id.
                    fragment.selectedPost = blogPost
                    // The last argument tells the dialog whether the post author's id matches the
                    // stored blog_user_id.
                    val postActionsDialog = PostActionsDialog(
                            fragment.requireActivity(),
                            PostOptionsListener(
                                    fragment,
                                    blogPost
                            ),
                            SecurePreferences.getInstance(
                                            fragment.requireContext()
                                    )
                                    .prefs.getString("blog_user_id", "") == blogPost.user?._id
                    )
                    postActionsDialog.setCancelable(true)
                    postActionsDialog.show()
                } else {
                    fragment.showUsernameEditor()
                }
            }
            2 -> {
                // For this action the emitted object is the post id string, not a BlogPost; any
                // other type fails the cast.
                val postId = `object` as String
                fragment.startActivity(
                        Intent(
                                fragment.context,
                                TribunePostLikedListActivity::class.java
                        ).putExtra("postId", postId)
                )
            }
            else -> {
                val blogPost = `object` as BlogPost
                if (SecurePreferences.getInstance(
                                App.context
                        )
                                .getUserUserName("") != ""
                ) {
                    // isLiked is read as the post's state before the tap: a liked post is unliked,
                    // and any other post is liked.
                    if (blogPost.isLiked) {
                        val token = SecurePreferences.getInstance(
                                fragment.requireContext()
                        ).getToken("null")
                        if (token != null) {
                            val presenter = fragment.presenter as TribuneUserProfilePresenter
                            val postId = blogPost._id
                            presenter.tribuneUserProfileIntractorAbstraction.dislikeBlogPost(token, postId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(UnlikeSyncObserver(presenter, postId))
                        }
                        // The event is logged even when no token is found and no request is made.
                        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_like_deleted")
                    } else {
                        val token = SecurePreferences.getInstance(
                                fragment.requireContext()
                        ).getToken("null")
                        if (token != null) {
                            val presenter = fragment.presenter as TribuneUserProfilePresenter
                            val postId = blogPost._id
                            presenter.tribuneUserProfileIntractorAbstraction.likeBlogPost(token, postId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(LikeSyncObserver(presenter, postId))
                        }
                        AnalyticsTracker.getInstance(App.context)?.logEvent("tribune_liked")
                    }
                    // This runs right after the request is started, not when it finishes, and
                    // nothing here changes isLiked before caching.
                    BlogFragment.cachePost(blogPost)
                } else {
                    fragment.showUsernameEditor()
                }
            }
        }
    }

}
