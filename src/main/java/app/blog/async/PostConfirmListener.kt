/*
 * Answers the delete-confirmation dialog by deleting the post that FeedActionConsumer stored in
 * fragment.pendingDeleteItem. Cancelling does nothing.
 */
package app.blog.async

import app.blog.prefs.SecurePreferences
import app.dialog.ConfirmDialogListener

class PostConfirmListener(private val fragment: BlogFragment) : ConfirmDialogListener {

    override fun onPositive() {
        // No request is sent unless an item is pending and both the token and the presenter are
        // non-null. pendingDeleteItem is not cleared here.
        fragment.pendingDeleteItem?.let { item ->
            val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
            val presenter = (fragment.presenter as BlogPresenter?)
            if (token != null && presenter != null) {
                val postId = item.blogPost!!._id
                // DeleteFeedPostObserver gets the postId so it can act on the deleted post once
                // the call completes.
                presenter.interactor.deletePost(token, postId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        DeleteFeedPostObserver(
                            presenter,
                            postId
                        )
                    )
            }
        }
    }

    override fun onNegative() = Unit
}
