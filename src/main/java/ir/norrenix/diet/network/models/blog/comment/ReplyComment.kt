/*
 * Models a reply under a comment, read by Jackson. Unlike PostComment it has no replies list, so
 * nesting stops at this level.
 */
package ir.norrenix.diet.network.models.blog.comment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.blog.posts.User

/**
 * Every field is nullable and defaults to null, so the class can be made with no arguments.
 * Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReplyComment (
        @JsonProperty("_id") var _id: String? = null,
        @JsonProperty("deleted") var deleted: Boolean? = null,
        @JsonProperty("text") var text: String? = null,
        @JsonProperty("createdAt") var createdAt : String? = null,
        @JsonProperty("updatedAt") var updatedAt: String? = null,
        @JsonProperty("parent") var commentId: String? = null,
        @JsonProperty("user") var user: User? = null
)
