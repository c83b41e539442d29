/*
 * Mutable JSON body for the profile update call. Weight and height are required, and the
 * identifier and referral fields are optional.
 */
package ir.norrenix.diet.user.data.remote.params

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL omits only nulls, so name, sex and birthDate are still sent as "" when they keep their
 * defaults, while unset nullable fields are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RegisterUserParams(
    @JsonProperty("name")
    var name: String = "",
    @JsonProperty("sex")
    var sex: String = "",
    @JsonProperty("weight")
    var weight: Float,
    @JsonProperty("birthDate")
    var birthDate: String = "",

    @JsonProperty("height")
    var height: Int,

    @JsonProperty("metrixUserId")
    var metrixUserId: String? = null,

    @JsonProperty("metrixSessionId")
    var metrixSessionId: String? = null,

    @JsonProperty("advertisingId")
    var advertisingId: String? = null,

    @JsonProperty("referrer")
    var referrer: String? = null,

    @JsonProperty("appVersion")
    var appVersion: String? = null,

    @JsonProperty("acquisitionSource")
    var acquisitionSource: String? = null

)
