/*
 * Request body carrying device and app identifiers, which Jackson writes under the same key names.
 */
package ir.norrenix.diet.network.models.verifyCode

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a default, so callers can pass only the values they have.
 */
data class VerifyCodeParams(
    @JsonProperty("deviceId")
    val deviceId: String = "",
    @JsonProperty("deviceType")
    val deviceType: String = "",
    @JsonProperty("deviceVersion")
    val deviceVersion: String = "",
    @JsonProperty("appVersion")
    val appVersion: String = "",
)
