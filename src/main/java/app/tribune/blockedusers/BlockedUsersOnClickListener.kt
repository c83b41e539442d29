/*
 * Handles the two buttons of the blocked-users screen: action 0 navigates up, and any other action
 * shows the progress view and reloads the first page of 50 blocked users through the fragment's
 * presenter.
 */
package app.tribune.blockedusers

import android.view.View
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.view.blockedAccount.view.TribuneUserBlockedAccountsFragment
import ir.norrenix.diet.utils.ProgressView

class BlockedUsersOnClickListener(val fragment: TribuneUserBlockedAccountsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                fragment.view?.findViewById<ProgressView>(R.id.progressView)?.visibility = View.VISIBLE

                // If no token is returned, no request is sent and the progress view stays shown.
                SecurePreferences.getInstance(fragment.requireContext()).getToken("null")?.let {
                    fragment.presenter.loadBlockedUsers(it, 0, 50)
                }
            }
        }
    }
}
