/*
 * Callbacks a screen implements to show user suggestions, loading state, errors, messages and an
 * empty state; every message argument may be null.
 */
package tribune

import mvp.BaseView
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions

interface TribuneUserSuggestionsView : BaseView {
    fun showMessage(message: String?)

    fun showSuggestions(response: ResponseTribuneUserSuggestions)

    fun showError(message: String?)

    fun showLoading()

    fun hideLoading()

    fun showEmptyState(message: String?)
}
