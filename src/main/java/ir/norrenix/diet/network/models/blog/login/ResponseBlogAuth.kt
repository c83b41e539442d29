/*
 * Carries a token string read from the JSON "token" field, on the shared response base.
 */
package ir.norrenix.diet.network.models.blog.login

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseBlogAuth (
        @JsonProperty("token")
        val token: String
): BaseResponse()
