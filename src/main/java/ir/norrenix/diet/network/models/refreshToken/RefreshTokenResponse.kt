/*
 * Holds the new token and refresh token returned by a token refresh, each defaulting to an empty
 * string.
 */
package ir.norrenix.diet.network.models.refreshToken

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class RefreshTokenResponse(
    @JsonProperty("token")
    val token: String = "",
    @JsonProperty("refreshToken")
    val refreshToken: String = ""
) : BaseResponse()
