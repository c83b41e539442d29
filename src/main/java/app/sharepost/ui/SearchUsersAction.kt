/*
 * Starts a user search for the given text whenever it is invoked as a (String?) -> Unit callback.
 * A null text or a null token from SecurePreferences ends the call with no effect. The result is
 * delivered on the main thread to SearchUsersCallback, which fills or reports on the same view
 * model.
 */
package app.sharepost.ui

import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel

class SearchUsersAction(private val viewModel: SharePostViewModel) : (String?) -> Unit {
    override fun invoke(text: String?) {
        val caption = text ?: return
        val token = SecurePreferences.getInstance(viewModel.context).getToken("") ?: return

        // search only when the text differs from the current caption
        if (viewModel.caption != caption) {
            viewModel.apply {
                sharing.setValue(true)
                captureEnabled.setValue(true)
                // The list is emptied before the request, so it stays empty if the search finds no
                // users.
                shareItems.setValue(mutableListOf())
                // The request runs on the IO scheduler so the network call stays off the main
                // thread.
                shareIntractor
                        .searchUsers(token, caption)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(SearchUsersCallback(this))
            }
        }
    }



}
