/*
 * Response carrying a list of blog feed posts alongside a separate count, extending BaseResponse.
 */
package ir.norrenix.diet.network.models.tribune.post

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.posts.BlogPost

/**
 * Ignoring unknown keys lets extra server fields through without failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseBlogFeedPosts(
    @JsonProperty("posts")
    var posts: List<BlogPost>,
    @JsonProperty("count")
    var count: Int
) : BaseResponse()
