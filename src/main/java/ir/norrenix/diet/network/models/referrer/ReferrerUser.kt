/*
 * Describes one referred user as Jackson maps it from JSON: bentoId and name are non-null, and the
 * other fields are nullable and default to null.
 */
package ir.norrenix.diet.network.models.referrer

import com.fasterxml.jackson.annotation.JsonProperty

data class ReferrerUser(
    @JsonProperty("_id")
    var _id: String? = null,
    @JsonProperty("avatarPath")
    var avatarPath: String? = null,
    @JsonProperty("bentoId")
    var bentoId: String ,
    @JsonProperty("name")
    var name: String ,
    @JsonProperty("username")
    var username: String? = null
)
