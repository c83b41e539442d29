/*
 * Delivers a user search response to the view that the presenter runs it on. `isFormView` picks
 * the view type: 0 means `BlogPostView`, 1 means `EditPostView`, and any other value means
 * `SearchUserListener`. A view of another type makes the cast throw.
 */
package app.blog.postdetail

import mvp.BasePresenter
import tribune.edit.EditPostView
import app.blog2.BlogPostView
import app.tribune.search5.SearchUserListener
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

class TribuneUserAction(
    private val user: ResponseGarleRenUser,
    private val isFormView: Int
) : BasePresenter.ViewAction<Any> {

    override fun run(view: Any) {
        when(isFormView) {
            0 -> (view as BlogPostView).showSearchUsers(user)
            1 -> (view as EditPostView).showUserSuggestions(user)
            else -> (view as SearchUserListener).onUserFound(user)
        }
    }
}
