/*
 * Holds a home as read from JSON: its "_id", creation and update times kept as raw strings, the
 * owner's profile and its member entries.
 */
package ir.norrenix.diet.home.data.remote.models.members

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.UserProfile

/**
 * JSON fields the class does not declare are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeDetail(
    @JsonProperty("_id") val _id : String,
    @JsonProperty("createdAt") val createdAt : String,
    @JsonProperty("updatedAt") val updatedAt : String,
    @JsonProperty("owner") val owner : UserProfile,
    @JsonProperty("members") val members : MutableList<HomeUser>
)
