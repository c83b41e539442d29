/*
 * Describes one activity entry: the acting user, the entity type and id it concerns, a text, and
 * timestamps kept as strings.
 */
package ir.norrenix.diet.network.models.tribune.userLog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.tribune.search.UserSearchNull

/**
 * post is the only property with a default of null; every other one is a non-nullable type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserActivityLog(
    @JsonProperty("_id")
    var _id: String,
    @JsonProperty("user")
    var user: UserSearchNull,
    @JsonProperty("entity")
    var entity: String,
    @JsonProperty("entityId")
    var entityId: String,
    @JsonProperty("text")
    var text: String,
    @JsonProperty("createdAt")
    var createdAt: String,
    @JsonProperty("updatedAt")
    var updatedAt: String,
    @JsonProperty("post")
    var post: String? = null,
)
