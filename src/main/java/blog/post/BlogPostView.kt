/*
 * View contract for the blog post screen, covering loading state, errors, toasts and the fetched
 * posts.
 */
package blog.post

import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import mvp.BaseView

interface BlogPostView : BaseView {

    fun showErrorMessage(it: String)

    fun showToast(message: String?)

    fun showLoading()

    fun hideLoading()

    fun showBlogPosts(nullCheck: ResponseBlogPosts)

}
