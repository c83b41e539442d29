/*
 * Confirms a post deletion. The positive answer deletes the activity's selectedPost through the
 * presenter's interactor on the io scheduler and hands the result to a PostsLoadObserver on the
 * main thread. The negative answer does nothing.
 */
package app.hilt.tagposts

import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import app.blog.prefs.SecurePreferences

internal class TagPostsPostActionListener(private val activity: TagPostsActivity) : ConfirmDialogListener {

    override fun onPositive() {
        val token = SecurePreferences.getInstance(activity.applicationContext).getToken("null")
        token?.let {
            val presenter = activity.presenter
            presenter?.let {
                // selectedPost must already be set, as the action menu does; if it is null, the !!
                // throws.
                it.interactor.deletePost(token, activity.selectedPost?._id!!)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(PostsLoadObserver(presenter))
            }
        }
    }

    override fun onNegative() {
    }
}
