/*
 * Maps a server reply to UserSearch entries read from the suggestions key and a count, extending
 * BaseResponse.
 */
package ir.norrenix.diet.network.models.tribune.user.suggestions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.UserSearch

/**
 * Nothing here ties count to the list size; both are taken as sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseTribuneUserSuggestions(
    @JsonProperty("suggestions")
    var suggestions: List<UserSearch>,
    @JsonProperty("count")
    var count: Int,
) : BaseResponse()
