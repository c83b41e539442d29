/*
 * One user hit from search, read by Jackson and Java-serializable.
 */
package ir.norrenix.diet.network.models.tribune.search

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * _id and userName are non-null and have no default, while avatarPath, relation and status default
 * to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserSearch(
    @JsonProperty("_id")
    var _id: String,

    @JsonProperty("avatarPath")
    var avatarPath: String? = null,


    @JsonProperty("userName")
    var userName: String,

    @JsonProperty("relation")
    var relation: String? = null,

    @JsonProperty("status")
    var status: String? = null


) : Serializable
