/*
 * Callbacks a presenter uses to show a followings page, error or message text, and to hide
 * loading.
 */
package tribune.follow

import mvp.BaseView
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings

interface FollowingsView : BaseView {

	fun showFollowings(followings: ResponseTribuneUserFollowings)

	fun showError(error: String?)

	fun showMessage(message: String?)

	fun hideLoading()

}
