/*
 * Mosby view callbacks for the followers screen: one to show each loaded response, one for a
 * follow status result, separate plain and error message hooks, and one to hide progress.
 */
package app.tribune.followers

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs

interface FollowersView : com.hannesdorfmann.mosby3.mvp.MvpView {
    fun showMessage(message: String?)
    fun hideProgress()
    fun showFollowStatus(status: String?)
    fun showFollowers(followers: ResponseTribuneUserFollowers)
    fun showActivityLogs(logs: ResponseTribuneUserActivityLogs)
    fun showErrorMessage(message: String?)
}
