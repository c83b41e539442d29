package tribune.edit

import app.blog.postdetail.TribuneTagsAction
import app.blog.postdetail.TribuneUserAction
import app.dispatch3.StringArgAction
import app.serialization.TaggedBundleDispatcher
import app.tribune.search2.GarleRenApi
import mvp.BasePresenter
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

/**
 * The presenter is its own EditPostView. Each view call becomes an action dispatched to the
 * attached view, so observers only need this presenter.
 */
class TribuneEditPostPresenter(private val tribuneEditPostIntractorAbstraction: GarleRenApi) :
    BasePresenter<EditPostView>(), EditPostView {
    override fun showTagSuggestions(responseTribune: ResponseGarleRenTags) {
        // Both suggestion kinds use code 1; the action class, not the code, separates tags from
        // users.
        dispatchToView(TribuneTagsAction(responseTribune, 1))
    }

    override fun showSuccess(message: String?) {
        // Codes 24, 25 and 26 tell apart the three actions that share StringArgAction.
        dispatchToView(StringArgAction(message, 24))
    }
    override fun showUserSuggestions(responseTribune: ResponseGarleRenUser) {
        dispatchToView(TribuneUserAction(responseTribune, 1))
    }

    override fun showError(message: String?) {
        dispatchToView(StringArgAction(message, 25))
    }

    override fun hideProgress() {
        // This call carries no payload, so a fixed tagged dispatch is sent.
        dispatchToView(TaggedBundleDispatcher.TAG13)
    }

    override fun showMessage(errorMessage: String) {
        dispatchToView(StringArgAction(errorMessage, 26))
    }
}
