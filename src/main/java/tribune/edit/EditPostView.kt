/*
 * Defines what a presenter can ask the edit-post screen to do: report outcomes and messages, stop
 * the progress indicator, and present tag or user suggestions.
 */
package tribune.edit

import mvp.BaseView
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

interface EditPostView:BaseView {
    fun showSuccess(msg:String?)
    fun showError(msg:String?)
    fun hideProgress()
    fun showTagSuggestions(result:ResponseGarleRenTags)
    fun showUserSuggestions(result:ResponseGarleRenUser)
    fun showMessage(msg:String)
}
