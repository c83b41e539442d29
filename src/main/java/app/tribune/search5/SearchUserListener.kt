/*
 * View callbacks for user search: a response on success, or a possibly null error message.
 */
package app.tribune.search5

import mvp.BaseView
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

interface SearchUserListener : BaseView {
    fun onUserFound(response: ResponseGarleRenUser)
    fun onSearchError(message: String?)
}
