/*
 * Wraps a reply comment read from the JSON "data" key on the shared response base.
 */
package ir.norrenix.diet.network.models.blog.comment

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseAddCommentReply(

    @JsonProperty("data")
    val data: ReplyComment,

    ) : BaseResponse()
