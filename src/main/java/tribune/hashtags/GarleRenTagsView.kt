/*
 * Callbacks a tag-search screen receives: the search results, or a possibly null error message.
 */
package tribune.hashtags

import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import mvp.BaseView

interface GarleRenTagsView : BaseView {
    fun showSearchTags(response: ResponseGarleRenTags)

    fun showError(error: String?)
}
