/*
 * Holds the optional profile fields sent as JSON; every property defaults to null, and NON_NULL
 * leaves unset fields out of the serialized object.
 */
package ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class IxsaBexParams(
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("username") var username: String? = null,
    @JsonProperty("avatar") var avatar: String? = null,
    @JsonProperty("status") var status: String? = null,
    @JsonProperty("bio") var bio: String? = null,
    @JsonProperty("firebaseToken") var firebaseToken: String? = null
)
