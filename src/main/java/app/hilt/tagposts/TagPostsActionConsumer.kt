/*
 * Turns one kind of item event from the tag-posts list into a screen action, chosen by the action
 * code fixed at construction. Each accept call casts the emitted item to the type its code
 * expects. Showing a post, liking it and opening its action menu expect a post, opening a profile
 * expects a user, and any other code expects a post id string. Liking and the action menu both
 * need a stored username and show a username sheet without one. Like and unlike requests run on
 * the io scheduler and report back on the main thread to observers built on the activity's
 * presenter.
 */
package app.hilt.tagposts

import android.app.Dialog
import android.content.Intent
import app.blog.async.BlogFragment
import com.fasterxml.jackson.databind.ObjectMapper
import app.dialog.PostActionsDialog
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import app.blog.prefs.SecurePreferences
import username.UsernameBottomSheet

/**
 * action never changes after construction, so one instance serves exactly one kind of event.
 */
internal class TagPostsActionConsumer ( 
        private val activity: TagPostsActivity,
        private val action: Int

) : io.reactivex.functions.Consumer<Any> {

    /**
     * The item's type must match the action code; each branch casts with as, so an item of another
     * type throws ClassCastException.
     */
    override fun accept(it: Any) {
        when (action) {
            ACTION_SHOW_POST -> {
                activity.activityResultLauncher.launch(Intent(activity, TribunePostDetailActivity::class.java).apply {
                    // Jackson serialises the post to a JSON string for the extra. The launch goes
                    // through the activity's result launcher so the activity can receive what the
                    // detail screen returns.
                    putExtra("BlogPost", ObjectMapper().writeValueAsString(it as BlogPost))
                }, null)
            }
            ACTION_LIKE_POST -> {
                val post = it as BlogPost
                // A stored username that is empty counts as not registered and sends control to
                // the username sheet below.
                if (SecurePreferences.getInstance(App.context).getUserUserName("")!="") {
                    // The token is read with "null" as the fallback string, so token?.let skips
                    // the request only when getToken itself returns null.
                    val token = SecurePreferences.getInstance(activity).getToken("null")
                    // isLiked picks the direction: a post already liked is unliked, any other post
                    // is liked. Only the presenter and the post id reach the observers.
                    if (post.isLiked) {
                        token?.let {
                            val completable: io.reactivex.Completable = activity.presenter.interactor.disLikeBlogPosts(token, post._id)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            val scheduler: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                            val observer = UnlikeObserver(activity.presenter, post._id)
                            // Subscribe with delivery on the main thread; other failures surface wrapped in a NullPointerException
                            try {
                                completable.observeOn(scheduler).subscribe(observer)
                            } catch (npe: NullPointerException) {
                                throw npe
                            } catch (error: Throwable) {
                                io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                                io.reactivex.plugins.RxJavaPlugins.onError(error)
                                val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                                wrapped.initCause(error)
                                throw wrapped
                            }
                        }
                    } else {
                        token?.let {
                            val completable: io.reactivex.Completable = activity.presenter.interactor.likeBlogPosts(token, post._id)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            val scheduler: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                            val observer = LikeObserver(activity.presenter, post._id)
                            // Subscribe with delivery on the main thread; other failures surface wrapped in a NullPointerException
                            try {
                                completable.observeOn(scheduler).subscribe(observer)
                            } catch (npe: NullPointerException) {
                                throw npe
                            } catch (error: Throwable) {
                                io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                                io.reactivex.plugins.RxJavaPlugins.onError(error)
                                val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                                wrapped.initCause(error)
                                throw wrapped
                            }
                        }
                    }
                    // This runs as soon as subscribe returns, without waiting for the server's
                    // reply, and caches the post object as it was when tapped.
                    BlogFragment.cachePost(post)
                } else {
                    // The sheet's handler only dismisses it and shows a toast on success, so the
                    // tapped like is not sent afterwards.
                    val f = UsernameBottomSheet()
                    f.setSubmitHandler(RegistrationSuccessListener(f,activity))
                    f.show(activity.supportFragmentManager, f.tag)
                }
            }
            ACTION_NAVIGATE_PROFILE -> {
                // Profile navigation expects a UserSearch and passes its id and user name as
                // extras.
                val user = it as UserSearch
                activity.startActivity(
                    Intent(activity.applicationContext, TribuneUserProfileActivity::class.java)
                        .putExtra("userId", user._id)
                        .putExtra("userName", user.userName)
                )
            }
            ACTION_SHOW_ACTION_DIALOG -> {
                val post = it as BlogPost
                if (SecurePreferences.getInstance(App.context).getUserUserName("")!="") {
                    // selectedPost is stored first because the delete confirmation later reads it
                    // to know which post to delete.
                    activity.selectedPost = post
                    val listener: PostActionsDialog.PostActionsListener =
                        PostMenuListener(activity, post)
                    // owner tells the dialog whether the current user wrote the post, by comparing
                    // the stored blog_user_id with the author's id. A post without a user gives
                    // null, which a stored non-null id never equals.
                    val owner = activity.applicationContext.let { it1 ->
                        SecurePreferences.getInstance(
                            it1
                        )
                    }
                        .prefs
                        .getString("blog_user_id","") == post.user?._id
                    val dialog: Dialog = PostActionsDialog(activity, listener, owner)
                    dialog.setCancelable(true)
                    dialog.show()
                } else {
                    val f = UsernameBottomSheet()
                    f.setSubmitHandler(RegistrationSuccessListener(f,activity))
                    f.show(activity.supportFragmentManager, f.tag)
                }
            }
            else -> {
                // Any code outside 0 to 3 lands here and expects the post id as a String, then
                // opens the list of users who liked that post.
                val postId = it as String
                activity.startActivity(
                    Intent(activity.applicationContext,  TribunePostLikedListActivity::class.java)
                        .putExtra("postId", postId)
                )
            }
        }
    }

    /**
     * Codes 0 to 3 select the named branches of accept; any other value selects the liked-list
     * branch.
     */
    companion object {

        private const val ACTION_SHOW_POST = 0
        private const val ACTION_LIKE_POST = 1
        private const val ACTION_SHOW_ACTION_DIALOG = 2
        private const val ACTION_NAVIGATE_PROFILE = 3
    }
}
