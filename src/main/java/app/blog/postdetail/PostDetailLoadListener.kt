package app.blog.postdetail

import app.dialog.ConfirmDialogListener
import app.blog.prefs.SecurePreferences

class PostDetailLoadListener(val fragment: BlogDetailFragment) : ConfirmDialogListener {
    override fun onPositive() {
        // Deletes only if a value is stored and presenter is a PostDetailPresenter; otherwise
        // confirming does nothing. post._id must be set.
        ContextTextResolver.resolveText(fragment, "requireContext()", SecurePreferences.Companion, "null")?.let<String, Unit> { token ->
            (fragment.presenter as PostDetailPresenter?)?.let { postDetailPresenter ->
            postDetailPresenter.interactor.deleteTribunePost(token, fragment.post?._id!!)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(DeletePostObserver(postDetailPresenter))
        }
        }
    }

    /**
     * Declining leaves the post untouched.
     */
    override fun onNegative() {

    }
}
