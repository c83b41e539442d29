package app.blog.postdetail

import mvp.BasePresenter
import tribune.edit.EditPostView
import app.blog2.BlogPostView
import tribune.hashtags.GarleRenTagsView
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags

class TribuneTagsAction(
    private val tags: ResponseGarleRenTags,
    private val isFormView: Int
) : BasePresenter.ViewAction<Any> {

    /**
     * `isFormView` selects the view type: 0 means `BlogPostView`, 1 means `EditPostView`, and
     * anything else means `GarleRenTagsView`. A view of another type makes the cast throw.
     */
    override fun run(view: Any) {
        when (isFormView) {
            0 -> (view as BlogPostView).showSearchTags(tags)
            1 -> (view as EditPostView).showTagSuggestions(tags)
            else -> (view as GarleRenTagsView).showSearchTags(tags)
        }
    }
}
