/*
 * Pairs a membership entry's own "_id" with the member's profile, as found in a home's members
 * list.
 */
package ir.norrenix.diet.home.data.remote.models.members

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ir.norrenix.diet.network.models.UserProfile

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeUser(
    @JsonProperty("_id") val id: String,
    @JsonProperty("user")val user: UserProfile
)
