/*
 * Blog user profile read from JSON by Jackson, where every field except the id may be null.
 */
package ir.norrenix.diet.network.models.blog.register

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, only userName is mutable, and only name has a constructor
 * default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TribuneUserData(
    @JsonProperty("enabled")
    val enabled: Boolean?,
    @JsonProperty("_id")
    val _id: String,
    @JsonProperty("avatarPath")
    val avatarPath: String?,
    @JsonProperty("userName")
    var userName: String?,
    @JsonProperty("bio")
    val bio: String?,
    @JsonProperty("status")
    val status: String?,
    @JsonProperty("name")
    val name: String? = null,
)
