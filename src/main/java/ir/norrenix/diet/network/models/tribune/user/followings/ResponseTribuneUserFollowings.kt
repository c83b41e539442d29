package ir.norrenix.diet.network.models.tribune.user.followings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.UserSearch

/**
 * One page of the users a user follows; count is the total, not the page size.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseTribuneUserFollowings(
    @JsonProperty("followees")
    var followees: List<UserSearch>,
    @JsonProperty("count")
    var count: Int
) : BaseResponse()
