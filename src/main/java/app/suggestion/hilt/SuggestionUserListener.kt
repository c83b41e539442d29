/*
 * Reacts to taps on suggestion list rows: a row tap opens that user's profile, and the follow
 * button sends either a follow or a follow-status request, whose outcome goes back to the
 * presenter through FollowObserver or UnfollowObserver.
 */
package app.suggestion.hilt

import android.content.Intent
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import app.blog.prefs.SecurePreferences
import tribune.suggestion.UserSuggestionAdapter

class SuggestionUserListener(private val activity: TribuneUserSuggestionActivity) :UserSuggestionAdapter.OnUserActionListener {
    override fun onDelete(item: UserSearch) {
        activity.loadedCount?.toInt()?.let {
        }
    }
    override fun onItemClick(item: UserSearch) {
        val intent = Intent(activity.applicationContext, TribuneUserProfileActivity::class.java)
            .putExtra("userId", item._id)
            .putExtra("userName", item.userName)
        // The profile screen gets the user's _id and userName as extras and is started through the
        // activity's profileLauncher.
        activity.profileLauncher.launch(intent)
    }

    override fun onFollowClick(item: UserSearch) {
        // Following requires a registered user name; otherwise ask the user to register first.
        if (SecurePreferences.getInstance(activity.applicationContext).getUserUserName("") != "") {
            // The tapped user is kept on the activity, and its registerDialog, if set, is shown
            // before the request starts.
            activity.selectedUser = item
            activity.registerDialog?.show()
            // A relation of exactly "follow" sends followUser; any other value, including null,
            // goes to changeFollowStatus, where a null relation makes the !! throw.
            if (item.relation.equals("follow")) {
                val token = SecurePreferences.getInstance(activity.applicationContext).getToken("null")
                token?.let {
                    activity.presenter.interactor.followUser(it, item._id)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(FollowObserver(activity.presenter))
                }
            } else {
                val token = SecurePreferences.getInstance(activity.applicationContext).getToken("null")
                token?.let {
                    activity.presenter.interactor.changeFollowStatus(it, item._id, item.relation!!)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(UnfollowObserver(activity.presenter))

                }
            }
        } else {
            activity.showDialogRegister()
        }
    }

}
