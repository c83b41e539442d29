/*
 * Holds a mutable list of BlogPost entries from the JSON "data" array and an integer "count", and
 * ignores unknown keys in the response.
 */
package ir.norrenix.diet.network.models.blog.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseBlogPosts(

    @JsonProperty("data")
    var data: MutableList<BlogPost>,

    @JsonProperty("count")
    var count: Int,

    ) : BaseResponse()
