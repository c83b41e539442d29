/*
 * Callbacks a followers screen receives: the loaded response, or an error message that may be
 * null.
 */
package tribune.followers2

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers
import mvp.BaseView

interface TribuneFollowersView : BaseView {
    fun showFollowers(response: ResponseTribuneUserFollowers)

    fun showFollowersError(error: String?)
}
