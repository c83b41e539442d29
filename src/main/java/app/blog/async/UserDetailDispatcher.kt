/*
 * ViewAction that passes a user detail response to the showUserDetail of BlogView, BlogPostView or
 * IxsaBexView, chosen by dispatchType, after casting the untyped view to that interface.
 */
package app.blog.async

import app.blog.repository.BlogView
import app.blog2.BlogPostView
import ixsabex.IxsaBexView
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import mvp.BasePresenter.ViewAction

class UserDetailDispatcher(private val responseDetail: ResponseBlogUserDetail, private val dispatchType: Int) : ViewAction<Any> {
    override fun run(view: Any) {
        // BlogPresenter uses type 0; 1 selects BlogPostView and every other value IxsaBexView, so
        // an unexpected type throws ClassCastException unless the view is an IxsaBexView.
        when (dispatchType) {
            0 -> {
                (view as BlogView).showUserDetail(responseDetail)
            }
            1 -> {
                (view as BlogPostView).showUserDetail(responseDetail)
            }
            else -> {
                (view as IxsaBexView).showUserDetail(responseDetail)
            }
        }
    }
}
