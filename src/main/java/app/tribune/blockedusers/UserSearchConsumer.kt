/*
 * Handles taps on users in the blocked list. Action 0 opens the tapped user's profile with userId
 * and userName extras. Any other action remembers the user, shows the progress dialog and sends
 * blockUser through the presenter's interactor, with UnblockObserver reporting back.
 */
package app.tribune.blockedusers

import android.content.Intent
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.main.dashboard.setting.view.blockedAccount.view.TribuneUserBlockedAccountsFragment
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.tribune.search.UserSearch

class UserSearchConsumer(val fragment: TribuneUserBlockedAccountsFragment, val action: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any?) {

        when (action) {
            0 -> {
                // The cast throws if t is null or not a UserSearch, and it smart-casts t for the
                // property reads below.
                t as UserSearch
                val intent = Intent(fragment.context, TribuneUserProfileActivity::class.java)
                intent.putExtra("userId", t._id)
                intent.putExtra("userName", t.userName)
                fragment.startActivity(intent)
            }
            else -> {
                t as UserSearch

                fragment.selectedUser = t
                fragment.progressDialog?.show()
                // With no token, the dialog stays shown and nothing is sent.
                SecurePreferences.getInstance(fragment.requireContext()).getToken("null")?.let {
                    val presenter = fragment.presenter
                    // unblock request; the observer reports the result through the presenter
                    val completable = presenter.interactor.blockUser(it, t._id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                    val observer = UnblockObserver(presenter)
                    // Unlike the presenter's load, a non-fatal subscribe error is also passed to
                    // RxJavaPlugins.onError before being wrapped in a NullPointerException.
                    try {
                        completable.observeOn(scheduler).subscribe(observer)
                    } catch (error: NullPointerException) {
                        throw error
                    } catch (error: Throwable) {
                        io.reactivex.exceptions.Exceptions.throwIfFatal(error)
                        io.reactivex.plugins.RxJavaPlugins.onError(error)
                        throw NullPointerException("Actually not, but can't pass out an exception otherwise...").apply { initCause(error) }
                    }
                }
            }
        }
    }
}
