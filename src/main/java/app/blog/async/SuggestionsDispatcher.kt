/*
 * ViewAction that hands a suggestions response to BlogView for type 0, or to
 * TribuneUserSuggestionsView for any other type, casting the untyped view first.
 */
package app.blog.async

import app.blog.repository.BlogView
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions
import mvp.BasePresenter.ViewAction
import tribune.TribuneUserSuggestionsView

class SuggestionsDispatcher(private val suggestions: ResponseTribuneUserSuggestions?,private val dispatchType: Int): ViewAction<Any> {
    override fun run(view: Any) {
        // Only type 0 accepts null; any other type applies !! and throws NullPointerException when
        // suggestions is null.
        when(dispatchType){
            0 -> {
                (view as BlogView).showUserSuggestions(suggestions)
            }
            else -> {
                (view as TribuneUserSuggestionsView).showSuggestions(suggestions!!)
            }
        }
    }
}
