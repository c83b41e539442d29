/*
 * A presenter that also implements EditPostView. Each view method it overrides forwards its call
 * to the attached view through runViewAction, so the response observers can report to the
 * presenter as if it were the view.
 */
package tribune.edit

import app.blog.postdetail.TribuneTagsAction
import app.blog.postdetail.TribuneUserAction
import app.tribune.search2.GarleRenApi
import mvp.BasePresenter
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser

class TribuneEditPostPresenter(val api: GarleRenApi) :
    BasePresenter<EditPostView>(), EditPostView {
    override fun showTagSuggestions(responseTribune: ResponseGarleRenTags) {
        // Both suggestion kinds use code 1 (the EditPostView path); the action class separates
        // tags from users.
        runViewAction(TribuneTagsAction(responseTribune, 1))
    }

    override fun showSuccess(message: String?) {
        runViewAction { it.showSuccess(message) }
    }
    /**
     * User results are wrapped in TribuneUserAction with the same code 1 that tag suggestions use.
     */
    override fun showUserSuggestions(responseTribune: ResponseGarleRenUser) {
        runViewAction(TribuneUserAction(responseTribune, 1))
    }

    /**
     * The message is forwarded unchanged and may be null.
     */
    override fun showError(message: String?) {
        runViewAction { it.showError(message) }
    }

    override fun hideProgress() {
        runViewAction { it.hideProgress() }
    }

    /**
     * Unlike showSuccess and showError, this method takes a non-null String.
     */
    override fun showMessage(errorMessage: String) {
        runViewAction { it.showMessage(errorMessage) }
    }
}
