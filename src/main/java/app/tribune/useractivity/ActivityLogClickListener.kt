/*
 * Routes clicks on the user activities screen by listenerCode. Code 0 finishes the host activity
 * and code 1 navigates to the requests fragment. Any other code shows the progress view and asks
 * the fragment's presenter to reload activity logs. The listener keeps no state of its own: it
 * reads the fragment's view, activity and presenter at click time, so the request and refresh
 * branches need the fragment attached.
 */
package app.tribune.useractivity

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view.TribuneUserActivitiesFragment
import ir.norrenix.diet.utils.ProgressView
import app.blog.prefs.SecurePreferences

class ActivityLogClickListener(val fragment: TribuneUserActivitiesFragment, val listenerCode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (listenerCode) {
            ActivityLogConstants.backClickListener -> fragment.activity?.finish()
            ActivityLogConstants.requestClickListener -> {
                fragment.findNavController().navigate(
                    R.id.action_tribuneUserActivitiesFragment_to_tribuneUserRequestsFragment,
                    Bundle()
                )
            }
            // Refresh: show the progress view and reload the first page of activity logs
            else -> {
                // The visibility is set before showProgress so the indicator is on screen when it
                // starts.
                fragment.view?.findViewById<ProgressView>(R.id.progressView)?.visibility = View.VISIBLE
                fragment.view?.findViewById<ProgressView>(R.id.progressView)?.showProgress()
                // The load starts only when getToken returns a non-null token. Skip 0 with limit
                // 30 asks for the first 30 entries.
                SecurePreferences.getInstance(fragment.requireContext()).getToken("null")?.let {
                    fragment.presenter.loadActivityLogs(
                        it,
                        0,
                        30
                    )
                }
            }
        }
    }
}
