/*
 * Jackson reads a page of user posts: the "posts" array becomes data and "count" an integer,
 * alongside the inherited BaseResponse fields.
 */
package ir.norrenix.diet.network.models.tribune.userPost

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.posts.BlogPost

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseTribuneUserPosts(
    @JsonProperty("posts")
    var data:List<BlogPost>,
    @JsonProperty("count")
    var count:Int
):BaseResponse()
