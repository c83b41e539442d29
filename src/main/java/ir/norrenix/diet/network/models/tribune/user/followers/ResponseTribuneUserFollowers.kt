package ir.norrenix.diet.network.models.tribune.user.followers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.UserSearch

/**
 * One page of followers (or of follow requests); count is the total, not the page size.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseTribuneUserFollowers(
    @JsonProperty("followers")
    var followers: List<UserSearch>,
    @JsonProperty("count")
    var count: Int
) : BaseResponse()
