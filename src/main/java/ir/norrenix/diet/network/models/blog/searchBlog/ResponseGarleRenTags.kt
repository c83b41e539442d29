/*
 * Response whose "data" key holds a list of tags, extending BaseResponse.
 */
package ir.norrenix.diet.network.models.blog.searchBlog

import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse

data class ResponseGarleRenTags(
    @JsonProperty("data")
    val data: List<TribuneTag>
)  : BaseResponse()
