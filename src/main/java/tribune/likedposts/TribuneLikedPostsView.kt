/*
 * Callbacks that a liked-posts screen implements to receive a loaded page or an error message.
 */
package tribune.likedposts

import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts
import mvp.BaseView

interface TribuneLikedPostsView : BaseView {
    fun showLikedPosts(data: ResponseTribuneUserLikedPosts)
    fun showError(message: String?)

}
