/*
 * Screen contract for the blocked-users list: show a fetched response, clear it, and report errors
 * or messages.
 */
package tribune.blockedusers

import mvp.BaseView
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser

interface TribuneBlockedUsersView : BaseView {
    fun showBlockedUsers(nutritionist: ResponseTribuneBlockedUser)

    fun clearBlockedUsers()

    fun showError(errorMessage: String?)

    fun showMessage(message: String?)
}
