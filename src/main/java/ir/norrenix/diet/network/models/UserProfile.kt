/*
 * Holds a user's profile as Jackson reads it from JSON, mapping the "_id" key to id and ignoring
 * undeclared keys.
 */
package ir.norrenix.diet.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys take differing defaults: id, name, avatar and username become empty strings,
 * updatedAt and createdAt non-null empty strings, and the rest null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserProfile(
    @JsonProperty("_id") val id: String? = "",
    @JsonProperty("name") val name: String? = "",
    @JsonProperty("height") val height: Int? = null,
    @JsonProperty("weight") val weight: Float? = null,
    @JsonProperty("avatar") val avatar: String? = "",
    @JsonProperty("username") val username: String? = "",
    @JsonProperty("sex") val sex: String? = null,
    @JsonProperty("birthDate") val birthDate: String? = null,
    @JsonProperty("updatedAt") val updatedAt: String = "",
    @JsonProperty("createdAt") val createdAt: String = "",
    @JsonProperty("referralCode") val referralCode: String? = null,
    @JsonProperty("email") val email: String? = null
)
