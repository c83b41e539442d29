/*
 * Author record for blog posts, read from JSON by Jackson and Serializable.
 */
package ir.norrenix.diet.network.models.blog.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra keys in the JSON are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class User(
    @JsonProperty("_id")
    var _id: String,
    @JsonProperty("avatarPath")
    var avatarPath: String? = null,
    @JsonProperty("userName")
    var userName: String,
) : Serializable
