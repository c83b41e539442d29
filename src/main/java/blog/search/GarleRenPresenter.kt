package blog.search

import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import tribune.hashtags.GarleRenTagsSource
import tribune.hashtags.GarleRenTagsView

/**
 * Implements GarleRenTagsView so GarleRenObserver can call it directly. Each method
 * passes its argument unchanged to the attached view.
 */
class GarleRenPresenter(searchIntractorAbstraction: GarleRenTagsSource) : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<GarleRenTagsView>(), GarleRenTagsView {
    var interactor: GarleRenTagsSource = searchIntractorAbstraction

    override fun showSearchTags(responseTribune: ResponseGarleRenTags) {
        ifViewAttached { it.showSearchTags(responseTribune) }
    }

    override fun showError(message: String?) {
        ifViewAttached { it.showError(message) }
    }
}
