/*
 * Declares a paged fetch of user suggestions for a given user name, taking a page number and a
 * page size.
 */
package app.tribune.api

import io.reactivex.Single
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions

interface TribuneUserSuggestionApi {
    fun getUserSuggestions(userName: String, page: Int, size: Int): Single<ResponseTribuneUserSuggestions>
}
