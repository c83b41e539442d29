/*
 * Reads a JSON "users" array into ReferrerUser objects and extends BaseResponse.
 */
package ir.norrenix.diet.network.models.referrer

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ReferrerUsersResponse(
    @JsonProperty("users")
    var users: List<ReferrerUser>
) : BaseResponse()
