/*
 * Response whose "data" key carries one blog user's details, extending BaseResponse.
 */
package ir.norrenix.diet.network.models.blog.register

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseBlogUserDetail(
    @JsonProperty("data")
    val tribuneUserData: TribuneUserData,
) : BaseResponse()
