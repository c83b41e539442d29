/*
 * Models a blog comment with its author and its replies, mapped by Jackson from JSON keys. The
 * replies are ReplyComment objects one level down, and the JSON key parent fills the commentId
 * field.
 */
package ir.norrenix.diet.network.models.blog.comment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.blog.posts.User

/**
 * Unknown JSON keys are skipped instead of failing the read. When built in Kotlin without them,
 * deleted starts as false and replies as an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PostComment (
    @JsonProperty("_id")var _id: String,
    @JsonProperty("deleted") var deleted: Boolean? = false,
    @JsonProperty("text") var text: String,
    @JsonProperty("createdAt") var createdAt : String,
    @JsonProperty("updatedAt") var updatedAt: String? = null,
    @JsonProperty("parent") var commentId: String? = null,
    @JsonProperty("user") var user: User? = null,
    @JsonProperty("replies") var replies: List<ReplyComment>? = arrayListOf()
    )
