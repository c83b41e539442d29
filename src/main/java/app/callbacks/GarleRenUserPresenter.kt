package app.callbacks

import app.blog.postdetail.TribuneUserAction
import app.tribune.search5.SearchUserListener
import app.tribune.search5.GarleRenUserService
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import mvp.BasePresenter

/**
 * The presenter implements the listener itself, so each result is handed to the view as a deferred
 * action through runViewAction.
 */
class GarleRenUserPresenter(var searchIntractorAbstraction: GarleRenUserService) :
    BasePresenter<SearchUserListener>(), SearchUserListener {
    override fun onUserFound(responseTribune: ResponseGarleRenUser) {
        this.runViewAction(TribuneUserAction(responseTribune, 2))
    }

    override fun onSearchError(s: String?) {
        this.runViewAction(StringActionConsumer(s, 0))
    }
}
