/*
 * Same user hit shape as UserSearch, but for replies where userName may be null.
 */
package ir.norrenix.diet.network.models.tribune.search

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Only _id stays non-null with no default; every other field is nullable with a null default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserSearchNull(
    @JsonProperty("_id")
    var _id: String,

    @JsonProperty("avatarPath")
    var avatarPath: String? = null,


    @JsonProperty("userName")
    var userName: String? = null,

    @JsonProperty("relation")
    var relation: String? = null,

    @JsonProperty("status")
    var status: String? = null


) : Serializable
