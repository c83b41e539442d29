/*
 * Jackson-mapped avatar response holding an image path and image name, on top of the BaseResponse
 * fields.
 */
package ir.norrenix.diet.network.models.blog.avatar

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseBlogUserAvatar(
    @JsonProperty("path")
    val path: String,
    @JsonProperty("imageName")
    val imageName: String

) : BaseResponse()
