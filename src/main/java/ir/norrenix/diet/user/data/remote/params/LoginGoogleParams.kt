/*
 * JSON body for Google sign-in, carrying the ID token together with device and app details.
 */
package ir.norrenix.diet.user.data.remote.params

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops acquisitionSource when it keeps its null default, while every other field is
 * non-null and always sent.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class LoginGoogleParams(
    @JsonProperty("idToken") val idToken: String,
    @JsonProperty("acquisitionSource") val acquisitionSource: String? = null,
    @JsonProperty("market") val market: String,
    @JsonProperty("deviceId") val deviceId: String,
    @JsonProperty("deviceType") val deviceType: String,
    @JsonProperty("appVersion") val appVersion: String,
    @JsonProperty("deviceVersion") val deviceVersion: String
) {
}
