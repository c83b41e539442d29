package app.tribune.api

import ae.m_2
import ir.norrenix.diet.network.models.tribune.user.suggestions.ResponseTribuneUserSuggestions

interface TribuneUserSuggestionApi {
    /**
     * The user name is non-null here, unlike the other user lookups.
     */
    fun getUserSuggestions(userName: String, page: Int, size: Int): m_2<ResponseTribuneUserSuggestions>
}
