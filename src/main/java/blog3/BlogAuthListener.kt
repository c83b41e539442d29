/*
 * Contract a view implements to receive authentication failures and session expiry.
 */
package blog3

import mvp.BaseView

interface BlogAuthListener : BaseView {

    fun onFailure(errorCode: Int, message: String?)

    fun onSessionExpired()
}
