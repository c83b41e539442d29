/*
 * Wraps the added comment under the JSON key data, next to whatever fields BaseResponse declares.
 */
package ir.norrenix.diet.network.models.blog.comment

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseAddComment(
    @JsonProperty("data") val data: AddComment
) : BaseResponse()
