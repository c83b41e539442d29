/*
 * Handles clicks from the followings list, with the action code fixed at construction. Action 0
 * opens the clicked user's profile, and any other value records the user as selected and opens an
 * unfollow dialog wired to CancelFollowListener.
 */
package tribune.followings

import android.content.Intent

import app.actions.ActionsDialog
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import ir.norrenix.diet.network.models.tribune.search.UserSearch

class FolloweeActionHandler(
    val fragment: TribuneUserFollowingsFragment,
    val action: Int
) : io.reactivex.functions.Consumer<Any> {
    override fun accept(model: Any?) = when (action) {
        0 -> {
            model as UserSearch
            // navigate to user profile
            val intent = Intent(fragment.context, TribuneUserProfileActivity::class.java)
            intent.putExtra("userId", model._id)
            intent.putExtra("userName", model.userName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
        }
        else -> {
            model as UserSearch
            // selectedUser is what hideLoading later removes from the list once the unfollow
            // completes, and showMessage clears it when the unfollow fails.
            fragment.selectedUser = model
            val actionsDialog =
                ActionsDialog(
                    fragment.requireActivity(), CancelFollowListener(
                        fragment, model._id
                    ), "دنبال نکردن"
                )
            actionsDialog.setCancelable(true)
            actionsDialog.show()
        }
    }
}
