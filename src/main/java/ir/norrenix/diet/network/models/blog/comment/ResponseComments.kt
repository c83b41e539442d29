/*
 * Holds a mutable list of post comments from the JSON "data" array, plus an integer "count" field.
 */
package ir.norrenix.diet.network.models.blog.comment

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseComments(
    @JsonProperty("data")
    var data: MutableList<PostComment>,

    @JsonProperty("count")
    var count: Int,

    ) : BaseResponse()
