/*
 * Wraps a single BlogPost under the JSON "data" key, and ignores unknown keys in the surrounding
 * response.
 */
package ir.norrenix.diet.network.models.blog.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseBlogPostDetail(
        @JsonProperty("data")
        var data: BlogPost,

        ) : BaseResponse()
