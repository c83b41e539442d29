/*
 * When onLoading is called, the stored token and userId are sent to the presenter's repository
 * with the status "cancel", the request runs on an IO thread, and CancelFollowObserver gets its
 * outcome on the main thread.
 */
package tribune.followings

import app.blog.prefs.SecurePreferences
import app.diet.util.LoadStateCallbacks

class CancelFollowListener(
    val fragment: TribuneUserFollowingsFragment,
    val userId: String
) : LoadStateCallbacks {
    override fun onLoading() {
        // No request is sent when no token is returned or the fragment has no presenter.
        val token = SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
        if (token != null) {
            val presenter = fragment.presenter as TribuneUserFollowingsPresenter?
            if (presenter != null) {
                // unfollow the user and report the result through the presenter
                presenter.tribuneUserFollowingsIntractorAbstraction
                    .changeFollowStatus(token, userId, "cancel")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(CancelFollowObserver(presenter))
            }
        }
    }

    override fun onDone() {
    }
}
