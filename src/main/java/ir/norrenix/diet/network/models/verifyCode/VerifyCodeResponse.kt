/*
 * Jackson reads the verification result into an access token, a refresh token and a UserProfile,
 * plus the BaseResponse fields.
 */
package ir.norrenix.diet.network.models.verifyCode

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.UserProfile

/**
 * With no ignoreUnknown, how unexpected keys are handled depends on the mapper's settings; newUser
 * stays null when absent.
 */
data class VerifyCodeResponse(
    @JsonProperty("token")
    val token: String,
    @JsonProperty("refreshToken")
    val refreshToken: String,
    @JsonProperty("user")
    val user: UserProfile,
    @JsonProperty("newUser")
    val newUser: Boolean? = null
) : BaseResponse()
