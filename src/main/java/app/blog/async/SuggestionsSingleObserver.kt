/*
 * Receives user suggestions for BlogPresenter: a result goes to the view through
 * SuggestionsDispatcher type 0, and a failure is printed and reported as null suggestions, so the
 * view hears back either way.
 */
package app.blog.async

import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions

class SuggestionsSingleObserver(private val presenter: BlogPresenter) : io.reactivex.observers.DisposableSingleObserver<ResponseTribuneUserSuggestions>() {

    override fun onError(e: Throwable) {
        e.printStackTrace()
        presenter.showUserSuggestions(null)
    }

    override fun onSuccess(t: ResponseTribuneUserSuggestions) {
        presenter.runViewAction(SuggestionsDispatcher(t,0))
    }
}
