package ir.norrenix.diet.network.models.blog.addPost

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The caption of a new or edited tribune post.
 */
data class TribuneAddPostParams(
    @JsonProperty("text")
    var text: String
)
