/*
 * Models one newly added comment as Jackson reads it: id, deletion flag, text and two timestamp
 * strings kept unparsed.
 */
package ir.norrenix.diet.network.models.blog.comment

import com.fasterxml.jackson.annotation.JsonProperty

data class AddComment(
    @JsonProperty("_id")val _id: String,
    @JsonProperty("deleted") val deleted: Boolean,
    @JsonProperty("text") val text: String,
    @JsonProperty("createdAt") val createdAt: String,
    @JsonProperty("updatedAt") val updatedAt: String
)
