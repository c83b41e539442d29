/*
 * Response listing blocked users as UserSearch entries alongside a separate count, extending
 * BaseResponse.
 */
package ir.norrenix.diet.network.models.tribune.block

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.tribune.search.UserSearch

/**
 * Unknown JSON keys are skipped rather than making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseTribuneBlockedUser(
    @JsonProperty("blockedUsers")
    var blockedUsers: List<UserSearch>,
    @JsonProperty("count")
    var count: Int
) : BaseResponse()
